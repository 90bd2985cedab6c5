package com.lanreza.paysdk.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.pay.class_.PayLog;

public class BaseFragmentActivity extends AppCompatActivity {
  public static final PayLog.LogTag logger = new PayLog.LogTag("BaseFragmentActivity");

  /**
   * Returns true once the replace is committed, false when it throws. commitAllowingStateLoss lets
   * the replace run after state is saved, so the change may be lost on restore.
   */
  public boolean replaceFragment(Fragment fragment, int layoutId) {
    try {
      FragmentManager fm = this.getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ft.replace(layoutId, fragment);
      ft.commitAllowingStateLoss();
      return true;
    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception e1) {
        PayLog.error(logger, e1.getMessage());
      }
    }

    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = this.getWindow();
    // FLAG_SECURE: keeps the window out of screenshots and recordings.
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
  }
}
