/*
 * Holds the filter criteria for looking up classes, with Lombok generating accessors and the
 * no-argument constructor. Each field's QueryField annotation gives a comparison type (EQ, LIKE or
 * IN) and, where it sets a name, the field it is compared against. Several inputs therefore share
 * one target: name and className both aim at "name", gradeId and gradeIds at "gradeId", and
 * schoolId and schoolIds at "schoolId".
 */
package com.syrirel.teach.provider.org.model.dto;

import com.syrirel.teach.provider.business.api.common.dto.BaseQueryDto;
import com.syrirel.teach.provider.business.api.common.query.annotation.QueryField;
import com.syrirel.teach.provider.business.api.common.query.dto.QueryType;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
public class ClassQueryDto extends BaseQueryDto implements Serializable {
    private static final long serialVersionUID = -7086586190929351519L;
    /**
     * 班级名称--名称精确检索
     **/
    @QueryField(type = QueryType.EQ)
    private String name;

    /**
     * 班级名称--名称模糊检索
     **/
    @QueryField(type = QueryType.LIKE, name = "name")
    private String className;

    /**
     * 班级编码--精确检索
     */
    @QueryField(type = QueryType.EQ)
    private String code;
    /**
     * 班级序列号--即班级排序  精确检索
     */
    @QueryField(type = QueryType.EQ)
    private Integer sn;
    /**
     * 年级--id精确检索
     */
    @QueryField(type = QueryType.EQ)
    private Integer gradeId;
    /**
     *年级--多个年级的检索
     **/
    @QueryField(type = QueryType.IN, name = "gradeId")
    private List<Integer> gradeIds;
    /**
     * 判断数据的范围
     */
    @QueryField(type = QueryType.EQ)
    private Long dataId;

    /**
     * Exact match on one school, with schoolIds below giving the IN form on the same "schoolId"
     * field.
     */
    @QueryField(type = QueryType.EQ)
    private Long schoolId;
    /**
     * 学校--多个学校的检索
     **/
    @QueryField(name = "schoolId", type = QueryType.IN)
    private List<Long> schoolIds;
    /**
     * 班级类型-- 检索
     **/
    @QueryField(name = "classesType", type = QueryType.EQ)
    private Integer classesType;
    /**
     * 班级--多个班级id的检索
     **/
    @QueryField(name = "id", type = QueryType.IN)
    private List<Long> ids;

    /**
     * 班级--某年份的班级
     **/
    @QueryField(type = QueryType.EQ)
    private Integer sessionId;

    /**
     * Exact match on subjectCode, declared as a Long unlike the Integer grade and session ids.
     */
    @QueryField(type = QueryType.EQ)
    private Long subjectCode;

    /**
     * Sets only gradeId and dataId, so every other criterion stays null.
     */
    public ClassQueryDto(Integer gradeId, Long dataId) {
        this.gradeId = gradeId;
        this.dataId = dataId;
    }

    /**
     * Fills the six exact-match fields. className, the id lists, schoolId, classesType and
     * subjectCode stay null.
     */
    public ClassQueryDto(String name, String code, Integer sn, Integer gradeId, Long dataId,
            Integer sessionId) {
        this.name = name;
        this.code = code;
        this.sn = sn;
        this.gradeId = gradeId;
        this.dataId = dataId;
        this.sessionId = sessionId;
    }
}
