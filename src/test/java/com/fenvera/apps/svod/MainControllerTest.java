package com.fenvera.apps.svod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainControllerTest extends AppTestSupport
{
    @Test
    public void showsGateForLoggedOutUser()
    {
        launch();
        waitForText("Sign in");
    }
}
