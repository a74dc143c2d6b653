/*
 * Reduces spring.profiles.active to one environment name at startup. The comma-separated profiles
 * are kept as a set, the first match in the order pro, pet, test, dev wins, and anything else
 * falls back to mic-dev. For example, "test,pro" selects pro and "local" selects mic-dev. The
 * getters and isMicDev return values only after init has run.
 */
package com.syrirel.teach.config;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description 环境配置获取上下文
 */
@Component("juankuEnvContext")
public class EnvContext {
    @Value("${spring.profiles.active}") //从spring环境中获取激活的profile
    private String activeProfiles;

    private String activeProfile;
    private Set<String> activeProfileSet;

    private static final String PRO = "pro";
    private static final String PET = "pet";
    private static final String TEST = "test";
    private static final String DEV = "dev";
    private static final String MIC_DEV = "mic-dev";

    @PostConstruct
    private void  init() {
        // The split is on commas only, so in "dev, test" the entry " test" keeps its space and
        // matches nothing.
        this.activeProfileSet = Sets.newHashSet(activeProfiles.split(","));
        // 按优先级选取当前环境，均不匹配时为mic-dev
        if(activeProfileSet.contains(PRO)){
            activeProfile = PRO;
        }else if(activeProfileSet.contains(PET)){
            activeProfile = PET;
        }else if(activeProfileSet.contains(TEST)){
            activeProfile = TEST;
        }else if(activeProfileSet.contains(DEV)){
            activeProfile = DEV;
        }else{
            activeProfile = MIC_DEV;
        }
    }

    public boolean isMicDev() {
        return activeProfile.equals(MIC_DEV);
    }

    public String getActiveProfile() {
        return activeProfile;
    }

    public Set<String> getActiveProfileSet() {
        return activeProfileSet;
    }
}
