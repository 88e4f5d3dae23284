package com.example.ailpro.view.wheel;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * Base of the wheel views: a ViewGroup that shows the items of a SpinnerAdapter and keeps a
 * selected position, like android.widget.AdapterView. Selection changes are reported to an
 * OnItemSelectionListener, and taps to an OnItemClickListener.
 */
public abstract class TosAdapterView extends ViewGroup {

	public static final int INVALID_POSITION = -1;
	public static final long INVALID_ROW_ID = Long.MIN_VALUE;

	/** Adapter position of the first child. */
	int firstPosition = 0;
	int itemCount;
	int oldItemCount;
	boolean dataChanged;
	boolean needSync = false;
	int syncPosition;
	int selectedPosition = INVALID_POSITION;
	long selectedRowId = INVALID_ROW_ID;
	int nextSelectedPosition = INVALID_POSITION;
	long nextSelectedRowId = INVALID_ROW_ID;
	int oldSelectedPosition = INVALID_POSITION;
	long oldSelectedRowId = INVALID_ROW_ID;
	boolean inLayout = false;
	boolean blockLayoutRequests = false;

	OnItemSelectionListener onItemSelectionListener;
	OnItemClickListener onItemClickListener;
	private LayoutHandler selectionNotifier;

	public TosAdapterView(Context context) {
		super(context);
	}

	public TosAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	static void access$1700(TosAdapterView view) {
		view.fireOnSelected();
	}

	public abstract SpinnerAdapter getAdapter();

	public abstract void setAdapter(SpinnerAdapter adapter);

	public abstract View getSelectedView();

	public abstract void setSelection(int position);

	public void setOnItemSelectionListener(OnItemSelectionListener listener) {
		onItemSelectionListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public boolean performItemClick(View view, int position, long id) {
		if (onItemClickListener != null) {
			playSoundEffect(android.view.SoundEffectConstants.CLICK);
			onItemClickListener.onItemClick(this, view, position, id);
			return true;
		}
		return false;
	}

	public int getSelectedItemPosition() {
		return nextSelectedPosition;
	}

	public long getSelectedItemId() {
		return nextSelectedRowId;
	}

	public int getCount() {
		return itemCount;
	}

	public int getFirstVisiblePosition() {
		return firstPosition;
	}

	public int getLastVisiblePosition() {
		return firstPosition + getChildCount() - 1;
	}

	public long getItemIdAtPosition(int position) {
		SpinnerAdapter adapter = getAdapter();
		return (adapter == null || position < 0 || position >= adapter.getCount())
				? INVALID_ROW_ID : adapter.getItemId(position);
	}

	/** Adapter position of the child that is or contains the given view. */
	public int getPositionForView(View view) {
		View child = view;
		while (child != null && child.getParent() != this) {
			if (!(child.getParent() instanceof View)) {
				return INVALID_POSITION;
			}
			child = (View) child.getParent();
		}
		if (child == null) {
			return INVALID_POSITION;
		}
		int index = indexOfChild(child);
		return index < 0 ? INVALID_POSITION : firstPosition + index;
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		selectedRowId = getItemIdAtPosition(position);
	}

	void setNextSelectedPositionInt(int position) {
		nextSelectedPosition = position;
		nextSelectedRowId = getItemIdAtPosition(position);
		// An explicit selection made while a sync is pending wins over the remembered one.
		if (needSync && position >= 0) {
			syncPosition = position;
		}
	}

	/** Remembers the selection so the next layout after a data change keeps it. */
	void rememberSyncState() {
		if (getChildCount() > 0) {
			needSync = true;
			syncPosition = selectedPosition >= 0 ? selectedPosition : firstPosition;
		}
	}

	/** Picks the selection after the data changed; runs at the start of a layout. */
	void handleDataChanged() {
		int count = itemCount;
		if (count > 0) {
			int position;
			if (needSync) {
				needSync = false;
				position = syncPosition;
			} else {
				position = nextSelectedPosition >= 0 ? nextSelectedPosition : selectedPosition;
			}
			position = Math.max(0, Math.min(position, count - 1));
			setNextSelectedPositionInt(position);
			setSelectedPositionInt(position);
		} else {
			needSync = false;
			setNextSelectedPositionInt(INVALID_POSITION);
			setSelectedPositionInt(INVALID_POSITION);
		}
		checkSelectionChanged();
	}

	void checkFocus() {
		SpinnerAdapter adapter = getAdapter();
		setFocusable(adapter != null && adapter.getCount() > 0);
	}

	void checkSelectionChanged() {
		if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
			selectionChanged();
			oldSelectedPosition = selectedPosition;
			oldSelectedRowId = selectedRowId;
		}
	}

	void selectionChanged() {
		if (onItemSelectionListener == null) {
			return;
		}
		if (inLayout || blockLayoutRequests) {
			// The listener may change the views, so it is called after the layout.
			if (selectionNotifier == null) {
				selectionNotifier = new LayoutHandler(this);
			}
			selectionNotifier.post(selectionNotifier);
		} else {
			fireOnSelected();
		}
	}

	private void fireOnSelected() {
		if (onItemSelectionListener == null) {
			return;
		}
		int selection = getSelectedItemPosition();
		if (selection >= 0) {
			onItemSelectionListener.onItemSelected(this, getSelectedView(), selection,
					getAdapter().getItemId(selection));
		} else {
			onItemSelectionListener.onNothingSelected(this);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}
}
