/*
 * Holds four avatar String values, three by size suffix plus origin.
 */
package com.syrirel.teach.pub.api.model.vo;

import lombok.Data;

@Data
public class UserAvatarInfoVo {
    private String avatar72;
    private String avatar240;
    private String avatar640;
    private String avatarOrigin;
}
