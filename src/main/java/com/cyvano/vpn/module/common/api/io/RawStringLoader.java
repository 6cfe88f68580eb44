package com.cyvano.vpn.module.common.api.io;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

/**
 * {@link RawStringLoader} loads in a {@link String} from a {@link android.content.res.Resources}
 * Raw resource.
 * <p>
 * By default the character set used is {@code UTF-8}, but a {@link String} can be passed in the
 * constructor to specify the character set of the given {@code resId} resource.
 */
public class RawStringLoader implements ILoader<String> {

    /**
     * Charset name used by the two-argument constructor; the resource must hold UTF-8 text for
     * that constructor to read it correctly.
     */
    final static String DEFAULT_CHAR_SET = "UTF-8";

    private final Context context;
    private final int resId;
    private final String charset;

    /**
     * Initializes a new {@link RawStringLoader} with a Context, and Resource Id
     * <p>
     * This constructor points to {@link #RawStringLoader(Context, int, String)} and has set the
     * charset to be {@code UTF-8}
     *
     * @param context Context used to gather the resource
     * @param resId   Resource Id of the resource to load
     */
    public RawStringLoader(Context context, @RawRes int resId) {
        this(context, resId, DEFAULT_CHAR_SET);
    }

    /**
     * Initializes a new {@link RawStringLoader} with a Context, Resource Id, and Character Set String
     * Used to determine the resources charset
     *
     * @param context Context used to gather the resource
     * @param resId   Resource Id for the resource to load
     * @param charset Character set to interpret the resource
     */
    public RawStringLoader(Context context, @RawRes int resId, String charset) {
        // Keeps the application context instead of the one passed in, so a loader kept past an
        // Activity's life does not hold that Activity; the context passed in must not be null.
        this.context = context.getApplicationContext();
        this.resId = resId;
        this.charset = charset;
    }

    @Override
    public String load() throws IOException {
        // Every call opens and reads the resource again, with nothing cached. An unknown charset
        // name fails here with an unchecked exception, not IOException.
        try (InputStream inputStream = context.getResources().openRawResource(getRawRes())) {
            return IOUtils.toString(inputStream, Charset.forName(getCharset()));
        }
    }

    /**
     * Retrieve the Raw Resource Id
     *
     * @return The Raw resource Id
     */
    @RawRes
    public int getRawRes() {
        return resId;
    }

    /**
     * Retrive the Character Set
     *
     * @return The Character Set of the resource
     */
    public String getCharset() {
        return charset;
    }
}
