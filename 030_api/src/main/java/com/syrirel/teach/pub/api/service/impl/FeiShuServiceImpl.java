/*
 * Fetches a Feishu tenant access token, caches it in Redis, and uses it to page through department
 * and user listings. getDeptList and getUserList each call getAccessToken first, then loop GET
 * requests with a Bearer header. Each loop follows the returned page token until the response
 * stops reporting more pages, appending every page's items to one list. The token is cached under
 * a single fixed key, so one cached token serves every appId passed in.
 */
package com.syrirel.teach.pub.api.service.impl;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.json.JSONUtil;

import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.pub.api.config.ApiUrlEnum;
import com.syrirel.teach.pub.api.model.vo.FeiShuDeptVo;
import com.syrirel.teach.pub.api.model.vo.FeiShuResultVo;
import com.syrirel.teach.pub.api.model.vo.FeiShuUserVo;
import com.syrirel.teach.pub.api.service.FeiShuService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.okhttp.OkHttpUtil;
import com.syrirel.teach.util.redis.RedisUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 飞书接口
 */
@Service
public class FeiShuServiceImpl implements FeiShuService {

    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private OkHttpUtil okHttpUtil;
    @Resource
    private RedisUtil redisUtil;

    /**
     * 获取 Access Token
     */
    @Override
    public String getAccessToken(String appId, String appSecret) {
        String accessToken = "";
        // The cached token is reused only while its remaining lifetime exceeds 600. For example,
        // 700 left reuses it, while 500 left or no entry at all triggers a fresh request.
        Long expireTime = redisUtil.getExpire("edu_base_cachefei_shu_token_cache");
        if(PubUtils.isNotNull(expireTime) && expireTime > 600){
            accessToken = (String)redisUtil.get("edu_base_cachefei_shu_token_cache");
        }else{
            // With no cached token and missing credentials, an empty token is returned, and the
            // callers then send "Bearer " with nothing after it.
            if(PubUtils.isNull(appId) || PubUtils.isNull(appSecret)){
                return "";
            }
            Map<String, String> params = new HashMap<>();
            params.put("app_id", appId);
            params.put("app_secret", appSecret);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type","application/json; charset=utf-8");

            String result = okHttpUtil.post(ApiUrlEnum.ACCESSTOKEN.getUrl(), params, headers);
            if(PubUtils.isNotNull(result)){
                Map map = JSONUtil.toBean(result, Map.class);
                // Both fields must be present before anything is cached; otherwise the method
                // returns the empty string and the next call tries the request again.
                if(PubUtils.isNotNull(map) && PubUtils.isNotNull(map.get("expire")) && PubUtils.isNotNull(map.get("tenant_access_token"))){
                    // The parsed expire value must be an Integer for this cast. It becomes the
                    // Redis TTL, so the cache entry lapses together with the token.
                    Long expire = ((Integer)map.get("expire")).longValue();
                    accessToken = (String)map.get("tenant_access_token");
                    redisUtil.set("edu_base_cachefei_shu_token_cache", accessToken, expire);
                }
            }
        }
        return accessToken;
    }

    /**
     * 获取部门列表
     * @param departmentId  父部门ID，一级部门填“0”
     */
    @Override
    public List<FeiShuDeptVo> getDeptList(String departmentId, String appId, String appSecret) {
        List<FeiShuDeptVo> list = new ArrayList<>();
        // A null or empty parent id returns the empty list without requesting a token or calling
        // the API.
        if(PubUtils.isNull(departmentId)){
            return list;
        }
        String accessToken = getAccessToken(appId, appSecret);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization","Bearer " + accessToken);
        String pageToken = "";
        Boolean hasMore = false;
        // 分页获取部门列表，每页50条
        do {
            Map<String, String> queries = new HashMap<String, String>();
            queries.put("fetch_child","true");//true：递归获取子部门，返回的 items 字段将展平该部门的全部递归子部门；false（默认）：返回的 items 字段为该部门的直属子部门。
            queries.put("page_size","50");
            if(PubUtils.isNotNull(pageToken)){
                queries.put("page_token",pageToken);
            }

            // The department id is substituted for the path placeholder, not sent as a query
            // parameter.
            String url = ApiUrlEnum.DEPTLIST.getUrl().replaceAll(":department_id",departmentId);
            // Resetting before each request makes a failed call, a non-zero code or a missing data
            // block end the loop instead of repeating the same page.
            hasMore = false;
            String  result = okHttpUtil.get(url, queries, headers);
            Map<String,Object> map = JSONUtil.toBean(result, Map.class);
            Integer code = (Integer)map.get("code");
            if(code == 0){//调用成功
                Object data = map.get("data");
                if(PubUtils.isNotNull(data)) {
                    // The data block is re-serialized and parsed into the generic result type. The
                    // true flag lets conversion errors be ignored rather than thrown.
                    FeiShuResultVo<FeiShuDeptVo> feiShuResultVo = JSONUtil.toBean(JSONUtil.toJsonStr(data),new TypeReference<FeiShuResultVo<FeiShuDeptVo>>(){}.getType(), true);
                    List<FeiShuDeptVo> items = feiShuResultVo.getItems();
                    if(PubUtils.isNotNull(items)){
                        list.addAll(items);
                    }
                    // The next request carries this token; the loop stops once the response's
                    // more-pages flag is false.
                    pageToken = feiShuResultVo.getPageToken();
                    hasMore = feiShuResultVo.getHasMore();
                }
            }
        }while (hasMore);
        return list;
    }

    /**
     * 获取用户列表
     * @param departmentId  部门ID，一级部门填“0”
     */
    @Override
    public List<FeiShuUserVo> getUserList(String departmentId, String appId, String appSecret) {
        List<FeiShuUserVo> list = new ArrayList<>();
        String accessToken = getAccessToken(appId, appSecret);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization","Bearer " + accessToken);
        String pageToken = "";
        Boolean hasMore = false;
        // 分页获取用户，每页1条
        do {
            Map<String, String> queries = new HashMap<String, String>();
            queries.put("department_id",departmentId);
            // One user per page means one HTTP request per user, so a department of 30 users takes
            // 30 calls.
            queries.put("page_size","1");
            if(PubUtils.isNotNull(pageToken)){
                queries.put("page_token",pageToken);
            }

            // As in the department loop, any unsuccessful page stops paging and keeps the users
            // gathered so far.
            hasMore = false;
            String  result = okHttpUtil.get(ApiUrlEnum.USERLIST.getUrl(), queries, headers);
            Map<String,Object> map = JSONUtil.toBean(result, Map.class);
            Integer code = (Integer)map.get("code");
            if(code == 0){//调用成功
                Object data = map.get("data");
                if(PubUtils.isNotNull(data)) {
                    FeiShuResultVo<FeiShuUserVo> feiShuResultVo = JSONUtil.toBean(JSONUtil.toJsonStr(data),new TypeReference<FeiShuResultVo<FeiShuUserVo>>(){}.getType(), true);
                    List<FeiShuUserVo> items = feiShuResultVo.getItems();
                    if(PubUtils.isNotNull(items)){
                        list.addAll(items);
                    }
                    pageToken = feiShuResultVo.getPageToken();
                    hasMore = feiShuResultVo.getHasMore();
                }
            }
        }while (hasMore);
        // Users from every page fetched are returned in response order, and the list is empty if
        // the first call fails.
        return list;
    }

}
