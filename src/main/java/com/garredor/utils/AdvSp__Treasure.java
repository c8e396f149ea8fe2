/*
 * Implements AdvSp over a private SharedPreferences file named advsp, or advsp_ plus a suffix when
 * the second constructor is used. Each setter and remover opens its own editor and commits, so
 * every write finishes before the call returns. Getters return null for keys that were never set
 * or have been removed.
 */
package com.garredor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

public class AdvSp__Treasure implements AdvSp {

	private android.content.SharedPreferences mPreferences;

	private Converter.Factory mConverterFactory;

	public AdvSp__Treasure(Context context, Converter.Factory factory) {
		mPreferences = context.getSharedPreferences("advsp", Context.MODE_PRIVATE);
		mConverterFactory = factory;
	}

	/**
	 * Each distinct name maps to a separate preferences file.
	 */
	public AdvSp__Treasure(Context context, Converter.Factory factory, String name) {
		mConverterFactory = factory;
		mPreferences = context.getSharedPreferences("advsp_" + name, Context.MODE_PRIVATE);
	}

	@Override
	public String getImage() {
		return mPreferences.getString("image", null);
	}

	@Override
	public void setImage(String value) {
		// commit writes on the calling thread and returns only after the value is stored.
		mPreferences.edit().putString("image", value).commit();
	}

	@Override
	public String getVideo() {
		return mPreferences.getString("video", null);
	}

	@Override
	public void setVideo(String value) {
		mPreferences.edit().putString("video", value).commit();
	}

	@Override
	public String getLink() {
		return mPreferences.getString("link", null);
	}

	@Override
	public void setLink(String value) {
		mPreferences.edit().putString("link", value).commit();
	}

	@Override
	public void removeImage() {
		mPreferences.edit().remove("image").commit();
	}

	@Override
	public void removeVideo() {
		mPreferences.edit().remove("video").commit();
	}

}
