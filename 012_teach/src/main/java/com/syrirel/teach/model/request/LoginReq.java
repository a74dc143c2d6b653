/*
 * Carries account login credentials plus a product-line field, and checks that both the account
 * and the password are present.
 */
package com.syrirel.teach.model.request;

import com.syrirel.teach.commons.model.AbstractRequest;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@Data
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class LoginReq extends AbstractRequest {

    private String account;

    private String password;
    /**
     * 产品线：教学 1004 设为默认参数
     */
    @Builder.Default
    private String ascription = "1004";

    /**
     * 验证请求
     *
     * @return Optional<String>
     */
    @Override
    public Optional<String> validateParam() {
        // Checks the account first, so a request missing both fields reports only the account
        // message; blank covers null, empty and whitespace-only values such as "  ".
        if (StringUtils.isBlank(account)) {
            return Optional.of("请输入账号");
        }

        if (StringUtils.isBlank(password)) {
            return Optional.of("请输入密码");
        }

        // Empty means the request passed validation.
        return Optional.empty();
    }
}
