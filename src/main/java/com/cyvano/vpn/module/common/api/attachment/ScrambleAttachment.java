/*
 * Builds a single scramble directive row from a scramble type and, for some types, a required
 * word. getAttachment joins the rows, putting a newline before each one.
 */
package com.cyvano.vpn.module.common.api.attachment;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ScrambleAttachment extends ConfigurationAttachment {
    public static final String XORMASK = "xormask";
    public static final String XORPTRPOS = "xorptrpos";
    public static final String REVERSE = "reverse";
    public static final String OBFUSCATE = "obfuscate";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrambleType {}

    public ScrambleAttachment(@ScrambleType String type, String obfuscateString) {
        if (type.equals(XORMASK) || OBFUSCATE.equals(type)) {
            if (TextUtils.isEmpty(obfuscateString)) {
                throw new NullPointerException("Required scramble word is empty");
            }

            addRow("scramble obfuscate " + obfuscateString);
        } else if (XORPTRPOS.equals(type) || REVERSE.equals(type)){
            addRow("scramble " + type);
        } else {
            throw new IllegalArgumentException("Unknown scramble type " + type);
        }
    }

    @Override
    public String getAttachment() {
        // The output starts with a newline, for example "\nscramble reverse". When merged through
        // addConfiguration, the empty leading piece is skipped, and the row replaces any stored
        // row whose first word is "scramble".
        StringBuilder stringBuilder = new StringBuilder();

        List<String> rows = getRows();
        for (String row : rows) {
            stringBuilder.append(CONFIGURATION_ROW_DELIMITER).append(row);
        }

        return stringBuilder.toString();
    }
}
