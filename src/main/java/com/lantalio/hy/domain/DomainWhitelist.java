/*
 * Decides whether a host belongs to a fixed set of domain suffixes by string suffix match.
 */
package com.lantalio.hy.domain;

import java.util.HashSet;
import java.util.Set;

/**
 * 判断域名是否属于白名单的类
 */
public final class DomainWhitelist {

    public static boolean isWhitelistedDomain(String host) {
        if (null == host) {
            return false;
        }
        for (String domain : domains) {
            // Each entry starts with a dot, so only subdomains match, not the bare domain; a null
            // host returns false.
            if (host.endsWith(domain)) {
                return true;
            }
        }
        return false;
    }

    private final static Set<String> domains = new HashSet<String>();

    static {
        domains.add(".travelsite.example");
        domains.add(".travelstatic.example");
        domains.add(".travelalt.example");
    }

}
