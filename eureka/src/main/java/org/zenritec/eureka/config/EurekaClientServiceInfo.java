/*
 * Wraps a HashMap of String keys to String values as a serializable Eureka client service
 * description that can be built empty or from an existing map.
 */
package org.zenritec.eureka.config;

import java.util.HashMap;
import java.util.Map;

public class EurekaClientServiceInfo extends HashMap<String, String> {

    private static final long serialVersionUID = -2401752412853722447L;

    public EurekaClientServiceInfo() {
    }

    /**
     * 构建Eureka配置
     *
     * @param m 配置
     */
    public EurekaClientServiceInfo(Map<? extends String, ? extends String> m) {
        // Copies the entries of m, so later changes to m do not show here; a null map fails in the
        // HashMap copy constructor.
        super(m);
    }
}
