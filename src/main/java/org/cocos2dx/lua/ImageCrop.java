package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;

/**
 * Avatar picking and cropping for the game. Nothing in the host starts a pick yet, so there is
 * no activity result of its own to handle.
 */
public class ImageCrop {

    private static ImageCrop instance;

    public static ImageCrop getInstance() {
        if (instance == null) {
            instance = new ImageCrop();
        }
        return instance;
    }

    public void init(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
