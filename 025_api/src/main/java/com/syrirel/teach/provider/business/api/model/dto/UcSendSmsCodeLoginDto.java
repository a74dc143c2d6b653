/*
 * Bundles an SMS-code login request: phone, user type, ascription, random code and Aliyun send
 * settings; fields are package-private, but @Data adds public accessors.
 */
package com.syrirel.teach.provider.business.api.model.dto;

import com.syrirel.teach.provider.sms.model.dto.AliYunSendSmsDto;
import lombok.Data;

@Data
public class UcSendSmsCodeLoginDto {
    String telPhone;
    String userType;
    String ascription;
    String randomCode;
    AliYunSendSmsDto aliYunSendSmsDto;

}
