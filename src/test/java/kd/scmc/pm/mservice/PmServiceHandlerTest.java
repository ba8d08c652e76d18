/*
 * Loads schema and data into an in-memory H2 database once and points the handler at it. Each test
 * then builds proxies for one of three service interfaces, calls their methods and compares one
 * column of every answer, rendered as a string, with the expected text.
 */
package kd.scmc.pm.mservice;

import static org.junit.Assert.assertEquals;

import java.sql.DriverManager;
import java.util.List;
import java.util.Map;
import kd.scmc.pm.mservice.api.*;
import org.junit.*;

public class PmServiceHandlerTest {
    /**
     * Passed whole as a map argument, so each entry becomes a named parameter available to every
     * query, used or not.
     */
    private static final Map<String, Object> PARAMS = Map.of("number", "1", "name", "", "orgId", 1L, "materialId", 1L, "userId", 1L,
            "entity", "po", "permItem", "edit", "billno", "P2", "materialIds", List.of(1L, 2L), "compareType", "price");

    @BeforeClass
    public static void loadData() throws Exception {
        // `DB_CLOSE_DELAY=-1` keeps the in-memory database alive between connections, so the
        // handlers' own connections see the loaded data.
        String url = "jdbc:h2:mem:pm;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
        // Set before any proxy is created, since each handler reads the URL when it is built.
        System.setProperty("pm.db.url", url);
        // The connection's `INIT` creates the schema first, and the data script then fills it once
        // for all tests.
        DriverManager.getConnection(url).createStatement().execute("runscript from 'classpath:data.sql'");
    }

    /** Checks one column of the rows of an answer; a page shows its total first. */
    private static void check(String expected, Object answer, String key) {
        assertEquals(expected, show(answer, key).toString());
    }

    /**
     * Lists are rendered element by element and a single row gives its column value. A page gives
     * its total followed by the rows' values, e.g. total 2 with one row `{id:2}` gives `"2[2]"`.
     */
    private static Object show(Object answer, String key) {
        if (answer instanceof List<?> rows) {
            return rows.stream().map(row -> show(row, key)).toList();
        }
        Map<?, ?> row = (Map<?, ?>) answer;
        return row.containsKey("total") ? row.get("total") + "" + show(row.get("rows"), key) : row.get(key);
    }

    @Test
    public void baseData() throws Exception {
        BaseDataForAIService base = PmServiceHandler.create(BaseDataForAIService.class);
        check("[1]", base.queryMaterial(PARAMS), "id");
        check("[1]", base.queryOrg(PARAMS), "id");
        check("[1]", base.getUserInfo(PARAMS), "id");
        check("[2]", base.getOrgRelation(PARAMS), "toorgid");
        check("[1]", base.queryMaterialInvInfo(PARAMS), "orgid");
        check("[W1, W2]", base.queryMaterialInventoryQty(PARAMS), "warehouse");
        check("[5.0000]", base.getMaterialInvInfoAndInvQty(PARAMS), "qty");
        check("[false]", base.checkHasPermission(PARAMS), "haspermission");
        check("[1]", base.queryPmBizTypes("po", 1L), "id");
        check("[1]", base.queryPmBillTypes("po"), "id");
        // A `Map` return is one row, so no brackets appear.
        check("1", base.queryDefaultPurOrg(), "id");
        check("2[2]", base.queryPurOrgList(2, 1, null, "O"), "id");
        check("2[1, 2]", base.queryPmLineTypeList(1L, 1, 9, "", "L"), "id");
        check("1[1]", base.queryPmExRateTableList(1L, 1, 9, "D", "E"), "id");
        check("1[1]", base.queryPmMaterialList(1L, 86L, null, 1L, 1, 9, "S", ""), "id");
        check("[3.0000]", base.queryPmMaterialByIds(1L, 1L, 86L, null, List.of(1L, 2L)), "price");
        check("1[1]", base.queryPmSupplierList(1L, "A", true, 1, 9, "", ""), "id");
    }

    @Test
    public void pushDown() {
        PurApplyForAIService apply = PmServiceHandler.create(PurApplyForAIService.class);
        // A list of maps reaches the SQL as one list per column, here `billno=[R1,R2]`.
        check("[PA-R1, PA-R2]", apply.pushRequirToPurApply(List.of(Map.of("billno", "R1"), Map.of("billno", "R2"))), "billno");
        check("[PO-A1, PO-A2]", apply.pushApplyToPurOrder(List.of(Map.of("billno", "A1"), Map.of("billno", "A2"))), "billno");
    }

    @Test
    public void purchaseOrders() throws Exception {
        PurOrderServiceForAIService order = PmServiceHandler.create(PurOrderServiceForAIService.class);
        check("[1.5000]", order.analyzePurOrderMaterialEntriesPrice(PARAMS), "maxprice");
        // A `List<List>` return groups rows by their first column, hence the nested lists.
        check("[[3.0000, 1.5000, 1.5000], [4.0000, 3.0000]]", order.listMaterialHistoryPrice(PARAMS), "price");
        check("[1.5000, 1.5000, 3.0000]", order.getPriceOrderByCompareType(PARAMS), "price");
        check("[1.5000, 3.0000, 1.5000, 1.5000, 3.0000]", order.getMaterialPriceStatisticAndHistoryData(PARAMS), "minprice");
        check("[P1, P2]", order.getLatestPriceOrderGroupBySupplier(PARAMS), "billno");
        check("[12.0000, null]", order.getPriceAndInvAllInfo(PARAMS), "invqty");
        check("[[1, 1], [2, 2]]", order.getMaterialAvgPriceEveryMonth(PARAMS), "materialid");
        check("[10.0000, 5.0000]", order.getMostPurMaterialRecentMonth(PARAMS), "qty");
        check("[P3]", order.queryDuplicatePurOrder(PARAMS), "billno");
    }
}
