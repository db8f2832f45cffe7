/*
 * Lets the user take a photo or pick an image from a bottom dialog, then turns the activity result
 * into a path or a Bitmap. The camera writes to the fixed file temp.jpg in the public Downloads
 * folder, so onActivityResultCaremePath needs no data from the result intent. Gallery results are
 * resolved from the returned URI through FileUtil.getPath. Every context passed to showDialog,
 * camera and image must be an Activity, since each casts it to launch for a result.
 */
package com.symezo.gml.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.symezo.gml.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 图片选择工具类
 */
public class PictureSelectUtil {

	private static final String TAG = "PictureSelectUtil";

	// Request Code
	public static final int TYPE_PICTURE_CAREMA = 14;
	/**
	 * The activity tells results apart by these request codes in onActivityResult: 14 for the
	 * camera, 15 for the gallery.
	 */
	public static final int TYPE_PICTURE_MEDIA = 15;

	/**
	 * Holds only the last dialog shown. Each showDialog call replaces it, and the dismiss listener
	 * clears it.
	 */
	private static Dialog mDialog;

	/**
	 * 功能描述 ：显示图片选择控件Dialog
	 */
	public static void showDialog(final Context ctx) {

		View mView = LayoutInflater.from(ctx).inflate(R.layout.dialog_picture_select, null);
		Button btCamera = (Button) mView.findViewById(R.id.btn_take_photo);
		Button btMedia = (Button) mView.findViewById(R.id.btn_pick_photo);
		Button btCancel = (Button) mView.findViewById(R.id.btn_cancel);

		btCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				camera(ctx);
				// Dismissing fires the listener below, which sets mDialog to null.
				mDialog.dismiss();
			}
		});

		btMedia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				image(ctx);
				mDialog.dismiss();
			}
		});

		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		mDialog = new Dialog(ctx, R.style.MyDialogTheme);
		mDialog.setContentView(mView);
		// A dismissed dialog is let go, so it keeps no activity referenced.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The identity check stops an older dialog's dismissal from clearing a newer
				// dialog that a later showDialog call stored.
				if (mDialog == dialog) {
					mDialog = null;
				}
			}
		});

		Window dialogWindow = mDialog.getWindow();
		WindowManager.LayoutParams mLayoutParams = dialogWindow.getAttributes();
		// A context that is not an Activity throws ClassCastException here.
		Display display = ((Activity) ctx).getWindowManager().getDefaultDisplay();
		// The window spans the full display width, sits at the bottom centre and animates with
		// AnimBottom.
		mLayoutParams.width = display.getWidth() * 1;
		dialogWindow.setAttributes(mLayoutParams);
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialogWindow.setWindowAnimations(R.style.AnimBottom);
		mDialog.show();
	}

	/**
	 * 功能描述 ：关闭图片选择Dialog
	 */
	public static void hideDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * 功能描述 ：启动图片拍摄页面
	 *
	 * @param ctx
	 */
	public static void camera(Context ctx) {
		Intent mIntent = new Intent();
		mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// "output" is the key of MediaStore.EXTRA_OUTPUT, so the camera writes the full image to
		// temp.jpg and replaces the previous capture.
		mIntent.putExtra("output", Uri.fromFile(new File(getDefaultPicturePath())));
		try {
			((Activity) ctx).startActivityForResult(mIntent, TYPE_PICTURE_CAREMA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			// Only a missing camera app is caught. The user gets a toast.
			Hint.showTipsShort(ctx, "相机初始化失败");
		}
	}

	/**
	 * 功能描述 ：启动选择相册图片的页面
	 *
	 * @param ctx
	 */
	@SuppressLint("InlinedApi")
	public static void image(Context ctx) {
		Intent mIntent = new Intent();
		// ACTION_OPEN_DOCUMENT exists from API 19. Older devices use ACTION_GET_CONTENT.
		if (Build.VERSION.SDK_INT < 19) {
			mIntent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			mIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}
		mIntent.setType("image/*");
		// Limits the chooser to content that can be opened as a stream.
		mIntent.addCategory(Intent.CATEGORY_OPENABLE);
		try {
			((Activity) ctx).startActivityForResult(mIntent, TYPE_PICTURE_MEDIA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			Hint.showTipsShort(ctx, "请先安装一个图片浏览器");
		}
	}

	/**
	 * 功能描述 ：相机拍摄后返回图片文件路径
	 *
	 * @param data
	 * @return
	 */
	public static String onActivityResultCaremePath(Intent data){
		// The intent is ignored: the fixed path is returned even when no photo was taken.
		Log.i(TAG, "图片文件路径:" + getDefaultPicturePath());
		return getDefaultPicturePath();
	}

	/**
	 * 功能描述 ：相机拍摄后返回Bitmap
	 *
	 * @param data
	 * @return
	 */
	public static Bitmap onActivityResultCareme(Intent data){
		// BitmapFactory returns null when the file is missing or cannot be decoded.
		return path2Bitmap(onActivityResultCaremePath(data));
	}

	/**
	 * 功能描述 ：相册选择图片返回Bitmap
	 *
	 * @param ctx
	 * @param data
	 * @return
	 */
	public static Bitmap onActivityResultImage(Context ctx, Intent data){
		Bitmap mBitmap = null;
		// A null intent, as after a cancel, gives null.
		if (data != null) {
			Uri uri = data.getData();
			try{
				String imagePath = FileUtil.getPath(ctx, uri);
				// Any exception from resolving the path or decoding is logged and leaves null.
				mBitmap = BitmapFactory.decodeFile(imagePath, BitmapUtil.getOptions(imagePath, 640000));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return mBitmap;
	}

	/**
	 * 功能描述 ：相册选择图片返回文件绝对路径
	 *
	 * @param ctx
	 * @param data
	 * @return
	 */
	public static String onActivityResultImagePath(Context ctx, Intent data){
		String imagePath = null;
		if (data != null) {
			Uri uri = data.getData();
			// Exceptions from FileUtil.getPath are not caught here, unlike in
			// onActivityResultImage.
			imagePath = FileUtil.getPath(ctx, uri);
			Log.i(TAG, "图片文件路径:" + imagePath);
		}
		return imagePath;
	}

	/**
	 * 功能描述 ：按当前时间生成图片路径
	 *
	 * @return
	 */
	private static String getPicturePath() {
		String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getPath() + "/";
		// Names the file after the current time with a .jpg suffix, in the public Downloads
		// folder.
		String image = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString();
		image = image +".jpg";
		return dir + image;
	}

	private static String getDefaultPicturePath() {
		String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getPath() + "/";
		// A fixed name lets camera and the result methods find the same file without passing any
		// state.
		String image ="temp.jpg";
		return dir + image;
	}
	public static Bitmap path2Bitmap(String path){
		// Uses the same decode options as gallery images.
		return BitmapFactory.decodeFile(path, BitmapUtil.getOptions(path, 640000));
	}
}
