package cn.cynonex.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class MultipartUploader {
    //the newline string
    final static String newLine = "\r\n";   
    
    HttpCallback listener;
    
    int progress=0;
    
    public String postMultipart(String url, List filenames, List inputNames, String paramName, String paramVal,HttpCallback listener) {   
    	String boundary="******";
        String prefix = "--" ;   
        DataOutputStream out;
        InputStream in;
        InputStreamReader isr;
      
        HttpURLConnection httpConn;  
        BufferedReader reader;  
        String response;  
        
        this.listener=listener;
        
        Logger.log(getClass().getName(), "method:POST,url:"+url);
        
       try {
		URL urlInstance = new URL(url);   
		
		 httpConn = (HttpURLConnection) urlInstance.openConnection();
		    httpConn.setDoInput(true);   
		    httpConn.setDoOutput(true);   
		    httpConn.setUseCaches(false);   
		    
		    httpConn.setRequestMethod("POST");
		    
			httpConn.setRequestProperty("Connection", "Keep-Alive");   
			httpConn.setRequestProperty("Content-Type", "multipart/form-data;"+"boundary=" + boundary); 
		    
		    out = new DataOutputStream(httpConn.getOutputStream());
		    
	        StringBuilder paramCont = new StringBuilder();   
	        
	        paramCont.append(prefix).append(boundary).append(newLine);   
	        paramCont.append( "Content-Disposition: form-data; ");   
	        paramCont.append( "name=\"" + paramName + "\"").append(newLine); 
	        
	        paramCont.append("Content-Type: text/plain; charset=" + "gb2312").append(newLine);   
	        paramCont.append(newLine).append(URLEncoder.encode(paramVal, "UTF-8")).append(newLine); 
	        paramCont.append(prefix + boundary).append(newLine);   
	         
	        out.writeBytes(paramCont.toString());   
	        
	        //Send APC upload progress
	        StringBuilder progressCont = new StringBuilder();
	        if(this.progress>0){
		        progressCont.append(prefix).append(boundary).append(newLine);   
		        progressCont.append( "Content-Disposition: form-data; ");   
		        progressCont.append( "name=\"APC_UPLOAD_PROGRESS\"").append(newLine); 
		        
		        progressCont.append("Content-Type: text/plain; charset=" + "gb2312").append(newLine);   
		        progressCont.append(newLine).append(URLEncoder.encode(paramVal, "UTF-8")).append(newLine); 
		        progressCont.append(prefix + boundary).append(newLine);  		   
		       
		        out.writeBytes(progressCont.toString());   
		        
	        }
	         
	          
	        Log.i(getClass().getName(), ""+paramCont.toString());  
	        Log.i(getClass().getName(), ""+progressCont.toString());
	        
	        if(this.progress>0){
	        	listener.onResponse("");
	        }
	        
	        for (int i=0;i<filenames.size();i++) {
	            String strFile = (String) filenames.get(i);   
	            String fileName = strFile.substring(strFile.lastIndexOf("/") + 1);   
	            Log.i(getClass().getName(), "filename= " + fileName);  
	            String pfxFileName = "name="+ "\""+(String) inputNames.get(i)+"\"";
	            String fileNameTmp = "\"" + fileName + "\"";   
	            String params = prefix + boundary + "\r\n" 
	            + "Content-Disposition: form-data; " 
	            + pfxFileName + ";" + "filename=" 
	            + fileNameTmp + "\r\n" + "Content-Type: image/jpeg" 
	            + "\r\n\r\n";   
	            out.writeBytes(params);   
	  
	            FileInputStream fis = new FileInputStream(strFile);   
	  
	            byte[] buffer = new byte[1024];
	            int count = 0;   
	            
	            while ((count = fis.read(buffer)) != -1) {   
	                out.write(buffer, 0, count);   
	            }   
	  
	            out.writeBytes("\r\n");   
	            fis.close();   
	        }   
	   
	        out.flush();  
	        
	        out.writeBytes(newLine + prefix + boundary + prefix + newLine);   
	        in = httpConn.getInputStream();   
	        isr = new InputStreamReader(in,"UTF-8");
	        reader = new BufferedReader(isr);  
	        response = reader.readLine();
	        
	        if(this.listener!=null){
	        	this.listener.onResponse(response);
	        }
	        
	        Logger.log(getClass().getName(), ""+response); 
	        
	        out.close(); 
	   
		} catch (Exception e) {
	        e.printStackTrace();  
	        if(this.listener!=null){
	        	this.listener.onResponse("");
	        }
	    }
	    return "";   
	} 
}
