/*
 * Reduces the comma-separated spring.profiles.active value to one profile when the bean is
 * created. It takes the first match in the order pro, pet, test, dev and otherwise falls back to
 * mic-dev. Other beans read that single profile or the whole set.
 */
package com.syrirel.teach.config;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class EvnContext {

    private static final String PRO = "pro";

    private static final String PET = "pet";

    private static final String TEST = "test";

    private static final String DEV = "dev";

    private static final String MIC_DEV = "mic-dev";

    @Value("${spring.profiles.active}")
    private String activeProfiles;

    private String activeProfile;

    private Set<String> activeProfileSet;

    @PostConstruct
    private void init() {
        // The parts are not trimmed, so "dev, pro" keeps " pro" and selects dev.
        activeProfileSet = Sets.newHashSet(activeProfiles.split(","));
        if (activeProfileSet.contains(PRO)) {
            activeProfile = PRO;
        } else if (activeProfileSet.contains(PET)) {
            activeProfile = PET;
        } else if (activeProfileSet.contains(TEST)) {
            activeProfile = TEST;
        } else if (activeProfileSet.contains(DEV)) {
            activeProfile = DEV;
        } else {
            // Reached when none of the four names appears, which includes an empty property value.
            activeProfile = MIC_DEV;
        }
    }

    public boolean isMicDev() {
        return activeProfile.equals(MIC_DEV);
    }

    public boolean isProd() {
        return activeProfile.equals(PRO);
    }
    public String getActiveProfile() {
        return activeProfile;
    }

    public Set<String> getActiveProfileSet() {
        return activeProfileSet;
    }
}
