/*
 * Stand-in for GlideToVectorYou's com.github.twocoffeesoneteam.glidetovectoryou.GlideApp (the Glide-generated
 * entry point that library ships). GlideToVectorYou is not rebuilt: no registry serves it. with(Context) hands on to
 * Glide 4.16.0 (served), so GlideApp.with(context).download(url).into(target) loads through Glide itself.
 */
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {

    private GlideApp() {
    }

    /** Glide's request manager for this context ({@code Glide.with(context)}). */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
