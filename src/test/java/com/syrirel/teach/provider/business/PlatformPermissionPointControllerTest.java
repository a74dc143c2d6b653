/*
 * Runs platform permission points through HTTP in two ways. The first test covers save, tag-clash
 * refusal, tree, update, getById, delete and list. The second builds an Excel workbook with
 * EasyExcel, imports it under a Redis session, and checks the accepted row and the per-row failure
 * message. It then fetches the error workbook through the import task's errorFileUrl, confirms an
 * unknown URL fails, exports the accepted row, and reads the column titles of the import template.
 */
package com.syrirel.teach.provider.business;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;
import com.syrirel.teach.provider.business.enums.BusinessErrorCodeEnum;
import com.syrirel.teach.provider.business.model.excel.PermissionPointErrorExport;
import com.syrirel.teach.provider.business.model.excel.PermissionPointExport;
import com.syrirel.teach.provider.business.model.excel.PermissionPointImport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Platform permission points through the program's HTTP API, and the Excel round trip: a workbook made here is
 * imported, its refused row comes back in the error workbook that the import put into the OSS stand-in (fetched
 * through the import task's download), and the export lists the accepted row.
 */
class PlatformPermissionPointControllerTest extends ProgramTest {

    /**
     * USER_ID owns the import session and the import task that the upload records.
     */
    private static final long USER_ID = 9_024_300_001L;

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private StringRedisTemplate redis;

    private JSONObject post(String path, Object body) {
        return JSONObject.parseObject(restTemplate.postForObject(path, body, String.class));
    }

    /**
     * Returns the id of the single live point with this name; queryForObject throws if none or
     * several match.
     */
    private Long idOf(String name) {
        return jdbcTemplate.queryForObject("SELECT id FROM uc_platform_permission_point WHERE name = ? AND del_flag = '0'", Long.class, name);
    }

    @Test
    void pointsAreSavedCheckedForClashesAndShownAsATree() {
        // Clears points from earlier runs by prefix, since later assertions count every point
        // matching it.
        jdbcTemplate.update("DELETE FROM uc_platform_permission_point WHERE name LIKE 'uc-test-point-t-%'");
        // The parent point uses tag pointmenu on platform 1002 and has no parentId.
        post("/platformPermissionPoint/save", new JSONObject().fluentPut("name", "uc-test-point-t-menu").fluentPut("tag", "pointmenu").fluentPut("platformCode", "1002"));
        Long parentId = idOf("uc-test-point-t-menu");
        post("/platformPermissionPoint/save", new JSONObject().fluentPut("name", "uc-test-point-t-item").fluentPut("tag", "pointitem")
                .fluentPut("platformCode", "1002").fluentPut("parentId", parentId));
        // This reuses the tag pointitem already taken on platform 1002, so the save must be
        // refused with a code other than 1.
        JSONObject clash = post("/platformPermissionPoint/save", new JSONObject().fluentPut("name", "uc-test-point-t-other").fluentPut("tag", "pointitem").fluentPut("platformCode", "1002"));
        assertThat(clash.getIntValue("code")).isNotEqualTo(1);

        // The prefix matches the parent and the child, yet the tree has one root carrying
        // hasChildren true. Its child's status is given as the label 开启.
        JSONArray tree = post("/platformPermissionPoint/tree", new JSONObject().fluentPut("name", "uc-test-point-t-")).getJSONArray("result");
        assertThat(tree).hasSize(1);
        assertThat(tree.getJSONObject(0).getBooleanValue("hasChildren")).isTrue();
        assertThat(tree.getJSONObject(0).getJSONArray("childList").getJSONObject(0).getString("status")).isEqualTo("开启");

        // Both name and tag are sent, but the read-back shows only the name changed: update keeps
        // the stored tag.
        post("/platformPermissionPoint/update", new JSONObject().fluentPut("id", parentId).fluentPut("name", "uc-test-point-t-menus").fluentPut("tag", "changed"));
        JSONObject point = post("/platformPermissionPoint/getById?id=" + parentId, null).getJSONObject("result");
        assertThat(point.getString("name")).isEqualTo("uc-test-point-t-menus");
        assertThat(point.getString("tag")).isEqualTo("pointmenu");

        // Deleting the parent leaves the child in place, so the list by prefix still shows the
        // child alone.
        post("/platformPermissionPoint/delete", Collections.singletonList(parentId));
        assertThat(post("/platformPermissionPoint/list", new JSONObject().fluentPut("name", "uc-test-point-t-")).getJSONObject("result").getJSONArray("rows"))
                .extracting(row -> ((JSONObject) row).getString("name")).containsExactly("uc-test-point-t-item");
    }

    @Test
    void anImportedWorkbookKeepsGoodRowsAndHandsBackTheRefusedOnes() throws Exception {
        // Clears this user's earlier import tasks so that row 0 of the task list below is the task
        // this import creates.
        jdbcTemplate.update("DELETE FROM uc_business_import_task WHERE execute_person = ?", String.valueOf(USER_ID));
        String token = UUID.randomUUID().toString();
        redis.opsForValue().set(token, new JSONObject().fluentPut("userId", USER_ID).toJSONString());
        // A random suffix keeps name and tag unique across runs, since the import refuses clashes.
        String name = "uc-test-point-i-" + UUID.randomUUID();
        PermissionPointImport good = new PermissionPointImport();
        // The platform is given by its display name; the second row names a platform that does not
        // exist and should be refused.
        good.setPlatformCode("用户中心");
        good.setName(name);
        good.setTag(name);
        PermissionPointImport refused = new PermissionPointImport();
        refused.setPlatformCode("no-such-platform");
        refused.setName(name + "-x");
        refused.setTag(name + "-x");
        ByteArrayOutputStream workbook = new ByteArrayOutputStream();
        // EasyExcel writes a heading row from the PermissionPointImport annotations, followed by
        // the two data rows.
        EasyExcel.write(workbook, PermissionPointImport.class).sheet().doWrite(Arrays.asList(good, refused));

        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The anonymous subclass supplies a filename. Without one, Spring's form converter sends
        // the part as a plain field rather than a file upload.
        form.add("file", new ByteArrayResource(workbook.toByteArray()) {
            @Override
            public String getFilename() {
                return "points.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("Authorization", token);
        // The import answers code 1 even though one row failed; failures are reported inside
        // result.fail.
        JSONObject imported = JSONObject.parseObject(restTemplate.postForObject("/platformPermissionPoint/batchImport", new HttpEntity<>(form, headers), String.class));
        assertThat(imported.getIntValue("code")).isEqualTo(1);
        // The refused row is reported as the second row (第2条) followed by the platform-not-found
        // message.
        assertThat(imported.getJSONObject("result").getJSONObject("fail").getJSONArray("failMsg"))
                .containsExactly("第2条：" + BusinessErrorCodeEnum.POINT_IMPORT_PLATFORM_NAME_NOT_EXISTED.getMsg());
        // The good row was saved despite the failure of the other.
        assertThat(idOf(name)).isNotNull();

        HttpHeaders session = new HttpHeaders();
        session.set("Authorization", token);
        JSONObject task = post("/importTask/list", new HttpEntity<>(new JSONObject(), session)).getJSONObject("result").getJSONArray("rows").getJSONObject(0);
        // One accepted and one refused row yields the result label 部分成功.
        assertThat(task.getString("executeResult")).isEqualTo("部分成功");
        // The download endpoint takes the errorFileUrl stored on the task and returns the bytes of
        // the error workbook.
        byte[] errors = restTemplate.postForObject("/importTaskFile/downloadFile",
                new JSONObject().fluentPut("errorFileUrl", task.getString("errorFileUrl")), byte[].class);
        // The error workbook is read back by PermissionPointErrorExport headings and holds just
        // the refused row, with a non-blank reason.
        List<PermissionPointErrorExport> errorRows = EasyExcel.read(new ByteArrayInputStream(errors)).head(PermissionPointErrorExport.class).sheet().doReadSync();
        assertThat(errorRows).singleElement().satisfies(row -> {
            assertThat(row.getName()).isEqualTo(name + "-x");
            assertThat(row.getErrorInfo()).isNotBlank();
        });
        // An errorFileUrl that names no stored file makes the download answer with a 5xx status.
        assertThat(restTemplate.postForEntity("/importTaskFile/downloadFile",
                new JSONObject().fluentPut("errorFileUrl", task.getString("errorFileUrl") + "-gone"), byte[].class).getStatusCode().is5xxServerError()).isTrue();

        // Exporting by the unique name lists only the accepted point, with the platform shown by
        // display name and status as the label 开启.
        byte[] exported = restTemplate.postForObject("/platformPermissionPoint/exportData", new JSONObject().fluentPut("name", name), byte[].class);
        List<PermissionPointExport> exportRows = EasyExcel.read(new ByteArrayInputStream(exported)).head(PermissionPointExport.class).sheet().doReadSync();
        assertThat(exportRows).singleElement().satisfies(row -> {
            assertThat(row.getPlatformCode()).isEqualTo("用户中心");
            assertThat(row.getStatus()).isEqualTo("开启");
        });

        byte[] template = restTemplate.postForObject("/platformPermissionPoint/exportTemplate", null, byte[].class);
        // headRowNumber(0) returns every row as data, so the heading rows are included; the column
        // titles are expected in the second row, index 1.
        List<Map<Integer, String>> head = EasyExcel.read(new ByteArrayInputStream(template)).sheet().headRowNumber(0).doReadSync();
        assertThat(head.get(1).values()).contains("业务系统", "权限名称", "权限tag");
    }
}
