/*
 * Carries a batch of ids together with the fields that a delete writes: the flag, the update time,
 * the source type and the ascription. Both initDelete overloads set the flag from the value of
 * GlobalEnum.DEL_FLAG.删除 and stamp the current time. Only the one-argument overload replaces the
 * id list.
 */
package com.syrirel.teach.common.dto;

import com.syrirel.teach.common.enums.GlobalEnum;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

@Data
public class BaseDeleteDto implements Serializable {

    private static final long serialVersionUID = 6749164092058484303L;

    private List<Long> dataIds;
    private String delFlag;
    private String dataSourceType;
    private LocalDateTime updatedTime;
    private String ascription;

    public BaseDeleteDto() {
    }

    public BaseDeleteDto(List<Long> dataIds, String delFlag, String dataSourceType, LocalDateTime updatedTime,
            String ascription) {
        this.dataIds = dataIds;
        this.delFlag = delFlag;
        this.dataSourceType = dataSourceType;
        this.updatedTime = updatedTime;
        this.ascription = ascription;
    }

    public void initDelete(List<Long> ids) {
        this.delFlag = GlobalEnum.DEL_FLAG.删除.getValue();
        this.updatedTime = LocalDateTime.now();
        this.dataIds = ids;
    }
    /**
     * Leaves dataIds as it is, so the ids must be supplied through the constructor or setDataIds.
     */
    public void initDelete() {
        this.delFlag = GlobalEnum.DEL_FLAG.删除.getValue();
        this.updatedTime = LocalDateTime.now();
    }
}
