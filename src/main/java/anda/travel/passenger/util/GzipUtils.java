/*
 * Compresses and decompresses strings with GZIP, carrying the compressed bytes inside a String by
 * mapping each byte to one ISO-8859-1 character. That charset round-trips every byte value from 0
 * to 255. compress encodes text with the platform default charset before zipping, and decompress
 * decodes the inflated bytes with the same default, so both ends need matching defaults. Both
 * methods return null or empty input unchanged.
 */
package anda.travel.passenger.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

	/**
     * 使用gzip进行压缩
     */
    public static String compress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        // getBytes() with no argument encodes with the platform default charset.
        gzip.write(str.getBytes());
        // close finishes the GZIP stream and writes its trailer. Reading out before this would
        // yield incomplete data.
        gzip.close();
        // ISO-8859-1 maps bytes 0 to 255 one to one onto characters, so decompress can recover the
        // exact bytes.
        return out.toString("ISO-8859-1");
    }

    /**
     * 使用gzip进行解压缩
     */
    public static String decompress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // This must mirror compress's ISO-8859-1 mapping to get the gzip bytes back. Bytes without
        // a GZIP header make the constructor throw an IOException.
        ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        int n;
        // The input is copied in 256-byte chunks until read returns -1 at end of stream.
        while ((n = gunzip.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        // toString()使用平台默认编码
        return out.toString();
    }
    
    /**
     * Prints the input's length, the length after compress, and the result of calling decompress
     * on the same input.
     */
    public static void main(String[] args) throws IOException {  
    	
    	String str= "1f8b0800000000000013bd554b6edb3010bd0bd7aac1ff90da05cdc6400a0475ba0aba60293a1160530145050d029fa117e8418adea73d47698a523eb0bbd4db0df9c8f76686d23ca3fec9de87eea6ddbb4d34fb0754e30aed3a6b62dbf91ed5b7cf28bed9db9b68ef5db3f68dfb8e6a5221dfc54fe3da9589af291fbb21f40ed58cc8372c7ff79a950f51bee24c122e288cd02ffb473a216a851560aad8087ea8963426245319677c11a9f988657d49a005fcb4312c262c6b0cd4ac7cca98d49a139901cb1a53334eb6526a353d41b5ac31ade17fad941a487983cb1aa364eee4196372593f74aec3990e7225c988658d31ca75c169636cfe5a9735c6d984331da4424dbfd5af559a083e8f84a787a482fefcf8f5f7e76f94a49c6b3e774374d75deb631a0d5bb3eb5d5506c8da47171ecd2e8956a80b8d0ba84e399a70e7e297a16dd24dd7179b0d1398628681c2374e813b83b5b3d836c0ac481ac79a8c13c86de34d0e0885125fb67d34dee63525279954c238f4f9508e8b18e7d4182d191825b803a5717a165b00aaad0146208935f37df850a1b6bf08a17d74cd9c5838269bb378e914114261a5b5a42b90920ba20a6f7d14254c2afce11d8770543853e16e5391ed1082f3312f95a6537e38fc03122cc61890070000";  
    	
    	System.out.println("原长度："+str.length());
    	
    	
    	String str2  = compress(str);
    	System.out.println("压缩后："+str2.length());
    	
    	
    	String str3  = decompress(str);
    	System.out.println("解压缩："+str3);
    	
     
    }  

}
