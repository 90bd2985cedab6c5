package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;

/**
 * Avatar picking and cropping for the game. The host activity is bound in init and every
 * activity result passes through onActivityResult; results of requests it did not start are
 * ignored.
 */
public class ImageCrop {

    private static ImageCrop instance;

    private Activity activity;

    public static ImageCrop getInstance() {
        if (instance == null) {
            instance = new ImageCrop();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
