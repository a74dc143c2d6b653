/*
 * Holds one user's id, name and a contribution count.
 */
package com.syrirel.teach.repository.model.vo.frontPage;

import lombok.Data;

/**
 * 贡献统计的一行
 */
@Data
public class ContributeVo {
    private Long userId;
    private String userName;
    private Integer num;
}
