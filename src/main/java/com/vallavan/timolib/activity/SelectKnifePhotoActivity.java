/*
 * Presents buttons to take a photo, pick one from the gallery or cancel, and a touch that no
 * button consumes also closes the screen. Either source yields a file path, which onActivityResult
 * passes to KnifePhotoActivity under the "path" extra with request code PHOTO_KNIFE. When that
 * activity returns a "path", the file goes to AppManager.update with IMAGE_KNIFE and this screen
 * finishes; a "cancel" extra finishes it without that call. mCurrentPhotoPath carries the camera's
 * target path from the button click to the camera result.
 */
package com.vallavan.timolib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.vallavan.timolib.R;
import com.vallavan.timolib.common.BaseConstancts;
import com.vallavan.timolib.manager.AppManager;
import com.vallavan.timolib.utils.BaseTools;
import com.vallavan.timolib.utils.LogUtil;
import com.vallavan.timolib.utils.file.FileUtils;
import com.vallavan.timolib.utils.picture.ImageUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SelectKnifePhotoActivity extends Activity implements View.OnClickListener {
	private Button bt_takePhoto, bt_pickPhoto, bt_cancle;
	/**
	 * Path last returned by KnifePhotoActivity.
	 */
	private String upLoadFilePath;
	private Dialog dialog_modify_user_phone;
	/**
	 * Request codes for the camera and the picker; they share one switch in onActivityResult with
	 * BaseConstancts.PHOTO_KNIFE, so all three must differ.
	 */
	protected final int TAKE_PICTURE = 0;
	protected final int LOCAL_PICTURE = 1;
	private static final int BITMAP_MAX_SIZE = 1024 * 1024;
	private static final int BITMAP_MIN_SIZE = 10 * 1024;
	/**
	 * Set just before the camera is launched and read back in the TAKE_PICTURE result.
	 */
	private String mCurrentPhotoPath = null;
	private int uploadType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		initView();
	}

	private void initView() {

		try {
			bt_takePhoto = (Button) findViewById(R.id.bt_takePhoto);
			bt_pickPhoto = (Button) findViewById(R.id.bt_pickPhoto);
			bt_cancle = (Button) findViewById(R.id.bt_cancle);

			bt_takePhoto.setOnClickListener(this);
			bt_pickPhoto.setOnClickListener(this);
			bt_cancle.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_takePhoto) {
			try {
				// Cleared first so a path from an earlier attempt is not reused; when the SD card
				// check fails, no camera is started.
				mCurrentPhotoPath = null;
				if (FileUtils.getInstance().checkSDCard()) {
					Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera writes the full image to a JPEG in the external storage root,
					// named by the current time in milliseconds, so each shot gets a new file.
					File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), System.currentTimeMillis() + ".jpg");
					mCurrentPhotoPath = file.getAbsolutePath();
					captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
					startActivityForResult(captureIntent, TAKE_PICTURE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (id == R.id.bt_pickPhoto) {
			// fall back to other picker intents when the gallery cannot be opened
			try {
				// Each fallback runs only if the previous startActivityForResult throws, for
				// example when no activity handles the intent; all of them use LOCAL_PICTURE, so
				// their results take the same branch.
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent,LOCAL_PICTURE);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("image/*");
					startActivityForResult(intent, LOCAL_PICTURE);
				} catch (Exception e2) {
					e2.printStackTrace();
					try {
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.setType("image/*");
						startActivityForResult(Intent.createChooser(intent, "请选择相册"), LOCAL_PICTURE);
					} catch (Exception e3) {
						e3.printStackTrace();
						BaseTools.getInstance().showToast("抱歉！无法打开相册");
					}
				}
			}
		} else if (id == R.id.bt_cancle) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results of every request stop here, so the branches below only see
		// RESULT_OK.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
		case TAKE_PICTURE:
			// Normally this is the path set before launch; the returned intent is searched only
			// when it is empty.
			if (TextUtils.isEmpty(mCurrentPhotoPath)) {
				mCurrentPhotoPath = getImgPath(data);
			}
			Intent intent = new Intent(this, KnifePhotoActivity.class);
			intent.putExtra("path", mCurrentPhotoPath);
			LogUtil.getInstance().e(mCurrentPhotoPath);
			startActivityForResult(intent, BaseConstancts.PHOTO_KNIFE);
			break;
		case LOCAL_PICTURE:
			if (data != null) {
				Uri originalUri = data.getData();
				// A URI with an authority is resolved through the media DATA column; one without,
				// such as a file URI, supplies its path directly.
				if (!TextUtils.isEmpty(originalUri.getAuthority())) {
					Cursor cursor = getContentResolver().query(originalUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
					if (cursor == null) {
						BaseTools.getInstance().showToast("图片没找到");
						return;
					}
					// No row, no path or no picture in the file is a picture not found.
					String picturePath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
					cursor.close();
					
					// Decoding the whole file checks that it is a readable image and supplies the
					// byte count logged below.
					Bitmap bmp = BitmapFactory.decodeFile(picturePath);
					if (picturePath == null || bmp == null) {
						BaseTools.getInstance().showToast("图片没找到");
						return;
					}
					LogUtil.getInstance().e("裁剪前btm的图片大小="+bmp.getByteCount());
					LogUtil.getInstance().e("裁剪前file的图片大小="+new File(picturePath).length());
					
					Intent cropIntent = new Intent(this, KnifePhotoActivity.class);
					cropIntent.putExtra("path", picturePath);
					LogUtil.getInstance().e(picturePath.toString());
					startActivityForResult(cropIntent, BaseConstancts.PHOTO_KNIFE);

				} else {
					Intent cropIntent = new Intent(this, KnifePhotoActivity.class);
					cropIntent.putExtra("path", originalUri.getPath());
					LogUtil.getInstance().e(originalUri.getPath().toString());
					startActivityForResult(cropIntent, BaseConstancts.PHOTO_KNIFE);

				}

			}
			break;
		case BaseConstancts.PHOTO_KNIFE:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					if (null != dialog_modify_user_phone) {
						dialog_modify_user_phone.dismiss();
					}
					// A non-null "cancel" extra, whatever its value, closes this screen without an
					// update.
					String cancel = data.getStringExtra("cancel");
					if (cancel != null) {
						finish();
					} else {
						upLoadFilePath = data.getStringExtra("path");
						LogUtil.getInstance().e("======upLoadFilePath=====>"+upLoadFilePath);
						// With no "path" extra nothing happens and the screen stays open.
						if (upLoadFilePath != null) {
							Uri uri = Uri.parse("file://" + upLoadFilePath);
							
							Bitmap bmp = BitmapFactory.decodeFile(upLoadFilePath);
							LogUtil.getInstance().e("btm格式图片的大小="+bmp.getByteCount());
							LogUtil.getInstance().e("压缩前的图片的大小="+new File(upLoadFilePath).length());
							
							// Hands the returned file to AppManager tagged IMAGE_KNIFE, then
							// closes the screen.
							AppManager.getInstance().update(upLoadFilePath,BaseConstancts.IMAGE_KNIFE);
							finish();
						}
					}

				} else {
					BaseTools.getInstance().showToast("获取图片失败");
				}
			}

			break;
		default:
			break;

		}
	}

	/**
	 * Recovers a photo path from a camera result: the returned URI resolved through ImageUtil,
	 * else the URI's raw path, or with no URI the bitmap in the "data" extra. Returns an empty
	 * string when none of these yields a path.
	 */
	private String getImgPath(Intent data) {
		String imgPath = "";
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				imgPath = ImageUtil.getInstance().getPicPathFromUri(uri, this);
				if (TextUtils.isEmpty(imgPath)) {
					imgPath = uri.getPath();
				}
			} else {
				Bundle extras = data.getExtras();
				if (extras != null) {
					try {
						Bitmap bmp = (Bitmap) extras.get("data");
						// The bitmap is written only when checkSDCard fails, to the app-private
						// file paizhao.jpg at JPEG quality 100; each such capture overwrites that
						// same file.
						if (!FileUtils.getInstance().checkSDCard()) {
							if (bmp != null) {
								FileOutputStream outStream = openFileOutput("paizhao.jpg", MODE_PRIVATE);
								BufferedOutputStream bos = new BufferedOutputStream(outStream);
								bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
								bos.flush();
								bos.close();
								File file = getFileStreamPath("paizhao.jpg");
								if (file != null) {
									imgPath = file.getPath();
								}
							}
						}
						// The bitmap is recycled whether or not it was written, since only the
						// path is returned.
						if (bmp != null) {
							if (!bmp.isRecycled()) {
								bmp.recycle();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return imgPath;
	}

	/**
	 * Runs for touches that no child view consumes, so tapping outside the buttons closes the
	 * screen the same way cancel does.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
