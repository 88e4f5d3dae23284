package cn.cynonex.util;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectDumper {
    private static String indentation(int level){
        StringBuffer indent = new StringBuffer();
        for(int i = 0; i < level; i++)
            indent.append("\t");
        return indent.toString();
    }
    
    public static String dump(Object obj){       
        return dumpValue(obj, 0);
    }
    
    private static String dumpValue(Object value, int level) {
        StringBuffer buf = new StringBuffer();
        
        if(value == null)
            return "is null";
        
        if(value instanceof Boolean)
            return(value +"(boolean)");
        
        else if(value instanceof Character)
            return(value +"(char)");
            
        else if(value instanceof Byte)
            return(value +"(byte)");
            
        else if(value instanceof Short)
            return(value +"(short)");
            
        else if(value instanceof Integer)
            return(value +"(int)");
            
        else if(value instanceof Long)
            return(value +"(long)");
            
        else if(value instanceof Float)
            return(value +"(float)");
            
        else if(value instanceof Double)
            return(value +"(double)");
            
        else if(value instanceof String)
            return(value +"(String)");
            
        else if (value instanceof boolean[]) {
            boolean[] array = (boolean[])value;
            buf.append("boolean array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof char[]) {
            char[] array = (char[])value;
            buf.append("char array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof byte[]) {
            byte[] array = (byte[])value;
            buf.append("byte array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof short[]) {
            short[] array = (short[])value;
            buf.append("short array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof int[]) {
            int[] array = (int[])value;
            buf.append("int array {\n ");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof long[]) {
            long[] array = (long[])value;
            buf.append("long array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof float[]) {
            float[] array = (float[])value;
            buf.append("float array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value instanceof double[]) {
            double[] array = (double[])value;
            buf.append("double array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(indentation(level + 1) +i +" => " +array[i] +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if (value.getClass().isArray()) {
            Object[] array = (Object[])value;
            buf.append("array {\n");
           
            for(int i = 0; i < array.length; i++){
                buf.append(dumpValue(array[i], level +1) +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if(value instanceof Map){
        	Map map=(Map)value;
            buf.append("Map {\n");
            Iterator it=map.entrySet().iterator();
            
            while(it.hasNext()){
            	Map.Entry ent=(Map.Entry)it.next();
                buf.append(indentation(level + 1) +dumpValue(ent.getKey(), level + 1)+" => "+dumpValue(ent.getValue(), level + 1) +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else if(value instanceof List){
        	List list=(List)value;
            buf.append("List {\n");
            Iterator it=list.iterator();
            
            while(it.hasNext()){
                buf.append(indentation(level + 1) +dumpValue(it.next(), level + 1) +",\n");
            }
            
            buf.append(indentation(level) +"}\n");
        }
        
        else
        {
            try{
                Class objCls = value.getClass();
                buf.append(indentation(level) +"[" +objCls.getName() +"] {\n");
                Field[] fields = objCls.getDeclaredFields();
                
                for(Field field : fields){
                    field.setAccessible(true);
                    
                    if(field.getName().indexOf("this$") == -1)//Hide this.
                        buf.append(indentation(level + 1) +field.getName() +" => " +dumpValue(field.get(value),
                            level +1) +",\n");
                }
                
                buf.append(indentation(level) +"}\n");
            }
            
            catch(Exception e){
                e.printStackTrace();
            }
            
        }
        
        return(buf.toString());
    }
    
    public static String md5(String text){
    	 
	    //加密后的字符串
	    String encodeStr="";
   
    	MessageDigest messageDigest;
	    try {
	        messageDigest = MessageDigest.getInstance("");
	        messageDigest.update(text.getBytes());
	        byte[] byteArray = messageDigest.digest();
	        StringBuffer md5StrBuff = new StringBuffer();
	        for (int i = 0;i < byteArray.length; i++) {
	            if (Integer.toHexString(0xFF & byteArray[i]).length()== 1){
	               md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
	            } else{
	               md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
	            }            
	        }
   
	        encodeStr=md5StrBuff.toString();
	        
	    } catch (NoSuchAlgorithmException e) {
	        encodeStr=String.valueOf(text.hashCode());
	    }
	    
	    return encodeStr;	    
	}
    
    public static String toUnicodeEscapes(String gbString){
		  String utfString = "";   
		  for(int i=0; i<gbString.length(); i++){   
		    char c = gbString.charAt(i);
		    if(c>='一' && c<=171941){
		    	utfString+="\\u"+Integer.toHexString(c);
		    }else{
		    	utfString+=gbString.charAt(i);
		    }
		  }   
		  return utfString;   
		}
}
