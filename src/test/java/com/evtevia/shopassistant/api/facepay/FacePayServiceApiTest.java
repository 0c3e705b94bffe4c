/*
 * Checks that FacePayServiceApi loads the helper init with a GET and resets or deletes a face-pay
 * code by posting its id.
 */
package com.evtevia.shopassistant.api.facepay;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import org.junit.Test;

public class FacePayServiceApiTest extends ShopServerTest {

    @Test
    public void facePayHelper() throws Exception {
        assertEquals("GET /shop/apps/facepay/manage/helper/init", send(FacePayServiceApi.fetchFacePayInit()));
        assertEquals("POST /shop/apps/facepay/manage/code/reset id=4", send(FacePayServiceApi.resetFacePayCode("4")));
        assertEquals("POST /shop/apps/facepay/manage/code/delete id=4", send(FacePayServiceApi.deleteFacePayCode("4")));
    }
}
