/*
 * Spring component that reads the comma-separated spring.profiles.active value once after
 * injection and reduces it to a single environment label. init splits the raw value into a set,
 * then takes the first match in the fixed order pro, pet, test, dev, and falls back to mic-dev
 * when none match. The getters expose both the chosen label and the full profile set.
 */
package com.syrirel.teach.commons.constant;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class EnvContext {

    /**
     * 正式环境
     */
    private static final String PRO = "pro";

    /**
     * 预发环境
     */
    private static final String PET = "pet";

    /**
     * 测试环境
     */
    private static final String TEST = "test";

    /**
     * 开发环境数据库环境
     */
    private static final String DEV = "dev";


    /**
     * mic开发环境
     */
    private static final String MIC_DEV = "mic-dev";


    /**
     * 当前spring profiles active
     */
    @Value("${spring.profiles.active}")
    private String activeProfiles;

    /**
     * 当前环境标识
     */
    private String activeProfile;

    /**
     * spring profiles active set
     */
    private Set<String> activeProfileSet;

    @PostConstruct
    private void init() {

        // The split does not trim, so "dev, test" yields " test", and that entry matches none of
        // the labels.
        activeProfileSet = Sets.newHashSet(activeProfiles.split(","));

        // The order of checks sets the priority: "test,pro" resolves to pro, and "dev,pet"
        // resolves to pet.
        if(activeProfileSet.contains(PRO)) {
            activeProfile = PRO;
        } else if (activeProfileSet.contains(PET)) {
            activeProfile = PET;
        } else if (activeProfileSet.contains(TEST)) {
            activeProfile = TEST;
        } else if (activeProfileSet.contains(DEV)) {
            activeProfile = DEV;
        } else {
            activeProfile = MIC_DEV;
        }

    }

    public boolean isMicDev() {
        // Only meaningful after init has run; before that activeProfile is still null.
        return activeProfile.equals(MIC_DEV);
    }

    public String getActiveProfile() {
        return activeProfile;
    }

    public Set<String> getActiveProfileSet() {
        return activeProfileSet;
    }
}
