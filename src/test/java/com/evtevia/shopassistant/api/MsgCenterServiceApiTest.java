/*
 * Checks that MsgCenterServiceApi builds the message list, detail and clear requests; the list is
 * expected at 30 per page, and the detail takes its id as an int.
 */
package com.evtevia.shopassistant.api;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import org.junit.Test;

public class MsgCenterServiceApiTest extends ShopServerTest {

    @Test
    public void messageCentre() throws Exception {
        assertEquals("GET /shop/apps/manageapp/manage/message/list page=1&pagesize=30", send(MsgCenterServiceApi.getMessageList("1")));
        assertEquals("GET /shop/apps/manageapp/manage/message/detail id=42", send(MsgCenterServiceApi.getMessageDetail(42)));
        assertEquals("GET /shop/apps/manageapp/manage/message/clear", send(MsgCenterServiceApi.clearMessages()));
    }
}
