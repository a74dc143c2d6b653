/*
 * Paged request holder for one exam and one school, with class type, exam mode, official code and
 * online type codes.
 */
package com.syrirel.teach.client.model.req.official;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StudentOnlineDetailApiReq {
    private Integer classType;
    private Integer current;
    private Long examId;
    private Integer examMode;
    private String officialCode;
    private Integer onlineType;
    private Integer pageSize;
    private String schoolCode;
    /**
     * This field is a primitive boolean, so it defaults to false and can never be null. Lombok
     * names its accessors isLjs and setLjs.
     */
    private boolean isLjs;
}
