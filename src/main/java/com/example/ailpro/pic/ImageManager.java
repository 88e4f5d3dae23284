package com.example.ailpro.pic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the pictures on the device from MediaStore and groups them by album (bucket). Each album
 * is an ArrayList of picture paths, newest first; its name is the name of the pictures' folder.
 */
public class ImageManager {

	private static ImageManager instance;

	private ContentResolver resolver;

	private List buckets;

	public static ImageManager getInstance() {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * The albums, read again when refresh is true or on the first call.
	 */
	public List loadImages(boolean refresh) {
		if (buckets != null && !refresh) {
			return buckets;
		}
		LinkedHashMap albums = new LinkedHashMap();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String bucketId = cursor.getString(0);
				ArrayList album = (ArrayList) albums.get(bucketId);
				if (album == null) {
					album = new ArrayList();
					albums.put(bucketId, album);
				}
				album.add(cursor.getString(1));
			}
			cursor.close();
		}
		buckets = new ArrayList(albums.values());
		return buckets;
	}
}
