/*
 * Builds file paths under the app's cache directories. The external cache path falls back to the
 * internal one. The image helpers append the standard Pictures folder name and a file name.
 */
package com.symezo.gml.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件存储路径处理工具
 */
public class DirectoryUtils {

	private static String getInternalCachePath(Context ctx){
		File cacheDir = ctx.getCacheDir();
		if ( cacheDir != null ){
			return cacheDir.getPath();
		}

		// Used only when getCacheDir returns null. The path is built from the package name.
		return "/data/data/" + ctx.getPackageName() + "/cache";
	}
	
	public static String getInternalCacheImage(Context ctx, String name){
		String path = getInternalCachePath(ctx);
		return path + "/" + Environment.DIRECTORY_PICTURES + "/" + name;
	}
	
	public static String getExternalCachePath(Context ctx){
		File cacheDir = ctx.getExternalCacheDir();
		// This is null when external storage is unavailable. The fallback is the internal cache,
		// which can always be written.
		if ( cacheDir != null ){
			return cacheDir.getPath();
		}
		
		return getInternalCachePath(ctx);
	}
	
	public static String getExternalCacheImage(Context ctx, String name){
		String path = getExternalCachePath(ctx);
		return path + "/" + Environment.DIRECTORY_PICTURES + "/" + name;
	}
	
	public static File getTestCacheImageDir(Context ctx){
		String path = getInternalCachePath(ctx);
		String dirPath = path + "/test_result";
		// Only a File object is returned; the directory is not created here.
		return new File(dirPath);
	}
}
