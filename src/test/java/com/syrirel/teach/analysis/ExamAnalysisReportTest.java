package com.syrirel.teach.analysis;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;

/**
 * The exam-analysis reports J10-J18 (016 paths served by 002 service/feign) through the running program, on the rows
 * of analysis/data.sql: region 918001, school 918201, exams 9185xx, year-term 918101.
 */
@Sql({"classpath:schema.sql", "classpath:analysis/data.sql"})
class ExamAnalysisReportTest extends ProgramTest {

    private static final String TERM = "\"termApiInfo\":{\"termId\":1,\"yearTermId\":918101}";

    private Object post(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        JSONObject response = JSONObject.parseObject(restTemplate.postForObject(path, new HttpEntity<>(body, headers), String.class));
        assertThat(response.getIntValue("code")).as(path + ": " + response).isZero();
        return response.get("data");
    }

    @Test
    void officialSubjectSelectReportCountsTheGroupsOfTheRegion() {
        String path = "/official/report/exam/subject/select/";
        JSONObject rate = (JSONObject) post(path + "distribute/rate", "{\"officialCode\":\"918001\"," + TERM + "}");
        assertThat(rate.getJSONArray("distributeApiVos")).extracting(v -> ((JSONObject) v).getLong("persons")).containsExactly(30L, 70L);
        assertThat(rate.getLong("totalPersons")).isEqualTo(100L);
        JSONArray schools = ((JSONObject) post(path + "school/online/info",
                "{\"officialCode\":\"918001\",\"examId\":918501,\"scoreLineType\":1,\"current\":1,\"pageSize\":10}"))
                .getJSONArray("subjectChooseApiInfoList");
        JSONObject group = schools.getJSONObject(0).getJSONArray("groupSubjectApiInfos").getJSONObject(0);
        assertThat(group.getIntValue("onlinePeople")).isEqualTo(40);
        assertThat(group.getLongValue("personNum")).isEqualTo(50L);
    }
}
