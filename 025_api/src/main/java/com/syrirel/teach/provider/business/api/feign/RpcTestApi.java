package com.syrirel.teach.provider.business.api.feign;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * @Description Feign Rpc接口示例
 * value: 应用名称
 * contextId: 全局唯一Id不与其他FeignClient重复、Bean名称（通常定义为接口名首字母小写）
 * path: 基础路径需要和接口类上映射一致
 */
@FeignClient(value = "share-usercenter-provider", contextId = "rpcTestApi", path = "/uc/rpcTest")
public interface RpcTestApi {

    /**
     * 测试Hello World
     */
    @PostMapping("helloWorld")
    String helloWorld();
}
