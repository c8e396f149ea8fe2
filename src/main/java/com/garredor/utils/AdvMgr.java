/*
 * Stores the current advertisement's link, image and video URLs in preferences and downloads its
 * media into two fixed files in app storage. setAdvertisement saves the link at once, then
 * compares each new media URL with the saved one and downloads when they differ. The saved URL
 * changes only in a listener's finish callback, so after a failed download the next call tries
 * again. A null new URL removes the saved entry.
 */
package com.garredor.utils;

import android.text.TextUtils;
import android.util.Log;

import com.baoyz.treasure.Treasure;
import com.cc.utils.GsonConverterFactory;
import com.garredor.EXApp;
import com.garredor.bean.entity.Advertisement;
import com.garredor.core.jsdownloadlibrary.DownloadUtils;
import com.garredor.core.jsdownloadlibrary.JsDownloadListener;

import java.io.File;

public class AdvMgr {

	private AdvMgr() {
		Treasure.setConverterFactory(new GsonConverterFactory());
	}

	/**
	 * The holder class loads only on the first getInstance call, so the instance is built lazily
	 * and JVM class initialization creates it exactly once.
	 */
	private static class LazyHolder {
		private static final AdvMgr mgr = new AdvMgr();
	}

	public static AdvMgr getInstance() {
		return LazyHolder.mgr;
	}

	private AdvSp newsSp;

	public AdvSp getAdvSp() {
		if (newsSp == null) {
			newsSp = Treasure.get(EXApp.getEXApp(), AdvSp.class);
		}
		return newsSp;
	}

	private Advertisement mAdvertisement;

	public void setAdvertisement(Advertisement mAdvertisement) {
		getAdvSp().setLink(mAdvertisement.getLink());
		// The download callbacks read this field to record the URLs once a file has finished.
		this.mAdvertisement = mAdvertisement;
		String savedImgUrl = getAdvSp().getImage();
		String newImgUrl = mAdvertisement.getImage();

		if (newImgUrl != null) {
			// The comparison ignores case, so URLs that differ only in letter case count as
			// unchanged and are not downloaded again.
			if (savedImgUrl == null || !newImgUrl.equalsIgnoreCase(savedImgUrl)) {//需要下载
				if (!TextUtils.isEmpty(newImgUrl)) {
					downloadFile(ExpoUtil.fullImgUrl(newImgUrl), true);
				}
			}
		} else {
			getAdvSp().removeImage();
		}

		String savedVideoUrl = getAdvSp().getVideo();
		String newVideoUrl = mAdvertisement.getVideo();

		if (newVideoUrl != null) {
			if (savedVideoUrl == null || !newVideoUrl.equalsIgnoreCase(savedVideoUrl)) {//需要下载
				if (!TextUtils.isEmpty(newVideoUrl)) {
					downloadFile(ExpoUtil.fullImgUrl(newVideoUrl), false);
				}
			}
		} else {
			getAdvSp().removeVideo();
		}
	}

	private void downloadFile(String url, boolean isImg) {
		String fileName = "";
		String[] names = url.split("/");
		if (names != null && names.length > 0) {
			fileName = names[names.length - 1];
		}
		String baseUrl = url.substring(0, url.indexOf(fileName));
		String saveFilePath;
		if (isImg) {
			saveFilePath = String.format("%s/adv_image.jpg", EXApp.getEXApp().getFilesDir().getPath());
		} else {
			saveFilePath = String.format("%s/adv_video.mp4", EXApp.getEXApp().getFilesDir().getPath());
		}
		File file = new File(saveFilePath);
		// An existing non-empty file is deleted first, so the fixed path ends up holding only the
		// new media.
		if (file.exists() && file.length() > 0) {//文件存在就删除
			file.delete();
		}
		new DownloadUtils(baseUrl, isImg ? imgListener : videoListener).download(fileName, saveFilePath);
	}

	private JsDownloadListener imgListener = new JsDownloadListener() {
		@Override
		public void onStartDownload() {

		}

		@Override
		public void onProgress(int progress) {
			Log.d("", progress + "");
		}

		@Override
		public void onFinishDownload() {
			// The saved image URL changes only here, after a download finishes.
			if (mAdvertisement != null) {
				setImage(mAdvertisement.getImage());
			}
		}

		@Override
		public void onFail(String errorInfo) {
			Log.d("", errorInfo);
		}
	};
	private JsDownloadListener videoListener = new JsDownloadListener() {
		@Override
		public void onStartDownload() {

		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onFinishDownload() {
			if (mAdvertisement != null) {
				setVideo(mAdvertisement.getVideo());
			}
		}

		@Override
		public void onFail(String errorInfo) {

		}
	};

	public void setImage(String url) {
		getAdvSp().setImage(url);
	}

	public String getImage() {
		return getAdvSp().getImage();
	}

	public void setVideo(String url) {
		getAdvSp().setVideo(url);
	}

	public String getVideo() {
		return getAdvSp().getVideo();
	}

	public void setLink(String link) {
		getAdvSp().setLink(link);
	}

	public String getLink() {
		return getAdvSp().getLink();
	}

}
