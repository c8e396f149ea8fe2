// Stand-in for the com.sly.pylibrary library, which no registry serves: only the members this app calls (backed by pinyin4j).
package com.sly.pylibrary;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Chinese to pinyin helpers.
 */
public class Cn2Py {

    /**
     * The upper-case first letter of the pinyin of the first character (中国 gives "Z"); a Latin
     * letter gives itself in upper case; anything else, or an empty text, gives "#".
     */
    public static String getRootChar(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char first = text.charAt(0);
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
            first = pinyins[0].charAt(0);
        }
        char upper = Character.toUpperCase(first);
        if (upper >= 'A' && upper <= 'Z') {
            return String.valueOf(upper);
        }
        return "#";
    }
}
