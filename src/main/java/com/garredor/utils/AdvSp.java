/*
 * Treasure preference interface for advertisement image, video and link; edits commit
 * synchronously and the remove methods delete keys.
 */
package com.garredor.utils;

import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;

@Preferences(edit = Preferences.Edit.COMMIT)
public interface AdvSp {


	String getImage();

	void setImage(String image);

	String getVideo();

	void setVideo(String video);

	String getLink();

	void setLink(String link);

	@Remove
	void removeVideo();

	@Remove
	void removeImage();

}
