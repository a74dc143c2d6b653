package com.syrirel.teach.repository.model.biz;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 科目业务类
 * @TableName kemu
 */
@TableName(value ="kemu")
@Data
@Accessors(chain = true)
public class KemuBiz {
    /**
     * 科目编码
     */
    private String kemuCode;

    /**
     * 学段编码
     */
    private String xueduanCode;

    /**
     * 科目名称
     */
    private String kemuName;

}
