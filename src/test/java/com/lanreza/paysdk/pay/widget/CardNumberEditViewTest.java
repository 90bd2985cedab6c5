package com.lanreza.paysdk.pay.widget;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardNumberEditViewTest {

    @Test
    public void groupsTypedDigitsInFours() {
        CardNumberEditView view = new CardNumberEditView(RuntimeEnvironment.getApplication());
        view.setText("4111111111111111");
        assertEquals("4111-1111-1111-1111", view.getText().toString());
    }
}
