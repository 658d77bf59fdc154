package com.melvevia.mtoll.screens;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.resources.MtollPreferences;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class FirstRunTest extends AppTestSupport {

    @Test
    public void signUpStoresTheAccountAndOpensHome() throws Exception {
        signUp("9876500001");
        assertTrue(MtollPreferences.loadBooleanPreferences("SignUpStatus", app()));
        next(Home.class);
    }
}
