/*
 * Lombok value object for one period's resource changes, built through the generated builder and
 * read through generated getters.
 */
package com.syrirel.teach.model.vo.research;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * @ClassName ResourceChangePeriodVo
 * @Description 资源变更信息
 **/
@Data
@Builder
public class ResourceChangePeriodVo {
    /**
     * 资源变动信息
     */
    private List<ResourceChangeInfo> resourceChangeInfo;

    private String title;

    /**
     * Left null when the builder omits it, whereas totalRate falls back to zero.
     */
    private Long totalCount;
    /**
     * 总增长率
     */
    @Builder.Default
    private BigDecimal totalRate = BigDecimal.ZERO;

    /**
     * 开始周
     */
    private Date startWeek;
}
