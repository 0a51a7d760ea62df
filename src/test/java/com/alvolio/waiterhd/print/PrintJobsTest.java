/*
 * Opens an order of two Beef Noodles on the stub server, reads it back through the app's
 * order-detail API, and hands it to the print utilities. Before each test, setUp points the
 * built-in printer's output at a temp file through the sunmi.printer.out property, which printed()
 * then reads back as UTF-8 text. The built-in tests check the kitchen ticket, the customer copy
 * and the return slip by their text. The cloud test checks the job the stub server records.
 */
package com.alvolio.waiterhd.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alvolio.waiterhd.AppTest;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.ParamRequest;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.MessageApi;
import stubserver.StubServer;

/**
 * An order of 2 x Beef Noodles (15.00 each) on table A1, opened on the server stand-in and read
 * back through the app's order-detail API, printed as the ordering screen prints it: kitchen
 * ticket and customer copy on the built-in printer, customer copy on the cloud printer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest {

    /**
     * Gives each test a fresh folder for the printer's output file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File out;
    private OrderDetailResponse order;

    @Before
    public void setUp() throws Exception {
        out = new File(tmp.getRoot(), "printer.txt");
        // Must be set before any printing, so the built-in printer writes into this test's file.
        System.setProperty("sunmi.printer.out", out.getPath());
        StubServer.start();
        // Resets the stub server so each test starts with no orders and no print jobs.
        StubServer.reset();
        SPUtil.setBaseUrl("http://127.0.0.1");
        String id = MessageApi.scanOrder(1, 102, 2);
        // Reads the order back as the app would, and checks it is the order just opened.
        order = HttpUtil.getService(ApiService.class).getOrderDetail(new ParamRequest(1)).blockingFirst().getData();
        assertEquals(id, order.getOrder_id_show());
    }

    @Test
    public void kitchenTicketAndCustomerCopyReachTheBuiltInPrinter() throws Exception {
        // The printing calls below only mean something once the printer service is bound.
        assertTrue("the app did not bind the printer service", AidlUtil.getInstance().isConnect());

        // Print type 1 is the kitchen ticket: it shows the dish with its count, the table, and a
        // cut mark, but no prices.
        AidlUtil.getInstance().printInnerList(1, order, order.getDish_data(), "");
        String ticket = printed();
        System.out.println("Kitchen ticket:\n" + ticket);
        assertTrue(ticket.matches("(?s).*Beef Noodles\\s+2\\s.*"));
        assertTrue(ticket.contains("A1"));
        assertFalse("a kitchen ticket carries no prices", ticket.contains("15.00") || ticket.contains("30.00"));
        assertTrue(ticket.contains("[cut]"));

        // Clears the first print so printed() reads only what the customer copy writes.
        out.delete();
        AidlUtil.getInstance().printOrderDetail(order);
        String copy = printed();
        System.out.println("Customer copy:\n" + copy);
        assertTrue(copy.contains(order.getOrder_id_show()));
        // Expects the name, the unit price 15.00 and the count 2 (or 2.0) on one line, then 30.00
        // after it.
        assertTrue(copy, copy.matches("(?s).*Beef Noodles\\s+15\\.00\\s+2(\\.0)?\n.*30\\.00.*"));
    }

    @Test
    public void customerCopyReachesTheCloudPrinter() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("dep_id", order.getDep_id());
        params.put("dep_name", order.getDep_name());
        params.put("table_id", order.getTable_id());
        params.put("order_id_show", order.getOrder_id_show());
        params.put("token", SPUtil.getToken());
        // Sends the customer copy to the cloud printer with the order's shop, table and order id
        // and the login token.
        WifiPrintUtil.getInstance().printWifiOrder(null, "printConsumer", params, null);

        AppTest.await(() -> !StubServer.printJobs().isEmpty());
        List<JSONObject> jobs = StubServer.printJobs();
        // Exactly one job is expected, so a second job for the same request would fail this test.
        assertEquals(1, jobs.size());
        assertEquals(order.getOrder_id_show(), jobs.get(0).getString("order_id_show"));
        String lines = String.valueOf(jobs.get(0).get("lines"));
        assertTrue(lines, lines.contains("Beef Noodles x2") && lines.contains("Total 30.00"));
    }

    @Test
    public void onlyAReturnSlipPrintsTheReturnReason() throws Exception {
        // The kitchen ticket, type 1, leaves out the reason even when one is passed.
        AidlUtil.getInstance().printInnerList(1, order, order.getDish_data(), "Too cold");
        assertFalse(printed().contains("Too cold"));

        out.delete();
        AidlUtil.getInstance().printInnerList(3, order, order.getDish_data(), "Too cold");
        String slip = printed();
        // Type 3, the return slip, prints the reason after the dish line, prefixed by ": ".
        assertTrue(slip, slip.matches("(?s).*Beef Noodles\\s+2\\s.*: Too cold.*"));
    }

    private String printed() throws Exception {
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }
}
