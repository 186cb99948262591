/*
 * Stand-in for the image loader that ships inside the vivo ad SDK under shortened names. It hands on
 * to Picasso 2.5.2: t.a(context) is Picasso.with, a(path) is load, b() is fit() and a(view) is into.
 */
package com.squareup.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    public static class Request {
        private final RequestCreator creator;

        private Request(RequestCreator creator) {
            this.creator = creator;
        }

        public Request b() {
            creator.fit();
            return this;
        }

        public void a(ImageView view) {
            creator.into(view);
        }
    }
}
