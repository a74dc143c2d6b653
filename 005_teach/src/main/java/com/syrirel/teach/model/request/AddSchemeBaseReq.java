/*
 * Request body for creating a scheme. Jackson maps each JSON key named in @JsonProperty onto its
 * field, and Lombok supplies the accessors, builder and both constructors. validateParam checks
 * the required fields and reports the first problem as a message.
 */
package com.syrirel.teach.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class AddSchemeBaseReq extends AbstractRequest {

    /**
     * 训考名称
     */
    @JsonProperty("schemeName")
    private String schemeName;

    /**
     * 学段
     */
    @JsonProperty("xueduanCode")
    private String xueduanCode;

    /**
     * 年级
     */
    @JsonProperty("gradeCode")
    private String gradeCode;

    /**
     * 学年
     */
    @JsonProperty("academicYear")
    private String academicYear;

    /**
     * 学期编码
     */
    @JsonProperty("termCode")
    private Byte termCode;

    /**
     * 学期开始时间
     */
    @JsonProperty("termStartDate")
    private Date termStartDate;

    /**
     * 学期结束时间
     */
    @JsonProperty("termEndDate")
    private Date termEndDate;

    /**
     * 科目
     */
    @JsonProperty("kemuList")
    private List<String> kemuList;

    /**
     * Returns at the first failed check, so a request missing both schemeName and kemuList reports
     * only the name error. termStartDate and termEndDate are not checked here.
     */
    public Optional<String> validateParam() {
        if (StringUtils.isBlank(schemeName)) {
            return Optional.of("请输入训考体系名称");
        }
        // Counts UTF-16 chars, so a 50-char name passes and a 51-char name fails.
        if (schemeName.length() > 50) {
            return Optional.of("训考体系名称最多输入50字符");
        }
        if (StringUtils.isBlank(xueduanCode)) {
            return Optional.of("学段不能为空");
        }
        if (StringUtils.isBlank(gradeCode)) {
            return Optional.of("年级不能为空");
        }
        // academicYear is only checked for null, so a blank string passes, unlike the codes
        // checked above.
        if (academicYear == null) {
            return Optional.of("学年不能为空");
        }
        if (termCode == null) {
            return Optional.of("学期编码不能为空");
        }
        // Rejects both a null list and an empty one.
        if (CollectionUtils.isEmpty(kemuList)) {
            return Optional.of("请选择该训考体系中涉及的全部考察科目");
        }
        return Optional.empty();
    }
}
