/*
 * Checks the customer-service calls of ChatServiceApi for conversation lists, messages, member
 * lookups, settings and order notices, each compared as method, path and key-ordered parameters
 * from the inherited send. The expected strings pin down which positional argument lands in which
 * named field.
 */
package com.evtevia.shopassistant.api.chat;

import static org.junit.Assert.assertEquals;

import com.evtevia.shopassistant.ShopServerTest;

import java.util.Map;

import org.junit.Test;

public class ChatServiceApiTest extends ShopServerTest {

    @Test
    public void conversations() throws Exception {
        assertEquals("GET /shop/apps/customer/customer/init", send(ChatServiceApi.fetchConversationInit()));
        assertEquals("GET /shop/apps/customer/customer/get-sessions keywords=ann", send(ChatServiceApi.fetchSessions("ann")));
        assertEquals("GET /shop/apps/customer/customer/get-history-sessions keywords=bob",
                send(ChatServiceApi.fetchHistorySessions("bob")));
        // Arguments run priority, from, channel: 1, app and wx become priority=1, from=app and
        // channel=wx.
        assertEquals("GET /shop/apps/customer/customer/get-queue-sessions channel=wx&from=app&priority=1",
                send(ChatServiceApi.fetchQueueSessions("1", "app", "wx")));
        assertEquals("GET /shop/apps/customer/customer/get-one-session id=3", send(ChatServiceApi.fetchSession("3")));
        assertEquals("GET /shop/apps/customer/customer/get-online-channels", send(ChatServiceApi.fetchOnlineChannels()));
    }

    @Test
    public void messagesAndMember() throws Exception {
        // fetchMessages takes the last message id, then the session id, then a history flag sent
        // as is_history 0 for false and 1 for true.
        assertEquals("GET /shop/apps/customer/customer/get-messages is_history=0&last_id=10&session_id=3",
                send(ChatServiceApi.fetchMessages("10", "3", false)));
        assertEquals("GET /shop/apps/customer/customer/get-messages is_history=1&last_id=10&session_id=8",
                send(ChatServiceApi.fetchMessages("10", "8", true)));
        // Member id comes first, then session id.
        assertEquals("GET /shop/apps/customer/manage/session/member/get-access member_id=5&session_id=3",
                send(ChatServiceApi.fetchMemberAccessInfo("5", "3")));
        assertEquals("GET /shop/apps/customer/manage/session/member/get-info member_id=5", send(ChatServiceApi.fetchMemberInfo("5")));
    }

    @Test
    public void chatSettings() throws Exception {
        assertEquals("GET /shop/apps/customer/customer/get-settings", send(ChatServiceApi.fetchCustomerSettings()));
        // Both settings saves post the given map's entries, to separate assign and system paths.
        assertEquals("POST /shop/apps/customer/manage/settings/assign/set mode=auto",
                send(ChatServiceApi.saveAssignSettings(Map.of("mode", "auto"))));
        assertEquals("POST /shop/apps/customer/manage/settings/system/set welcome=Hi",
                send(ChatServiceApi.saveSystemSettings(Map.of("welcome", "Hi"))));
    }

    @Test
    public void orderNotices() throws Exception {
        // The argument goes out as last_order_id; clearing takes no argument and is a GET.
        assertEquals("GET /shop/apps/customer/manage/order/list last_order_id=9", send(ChatServiceApi.fetchOrderNotices("9")));
        assertEquals("GET /shop/apps/customer/manage/order/clear", send(ChatServiceApi.clearOrderNotices()));
    }
}
