package org.zenritec.commons.constants;

/**
 * Stand-in for the framework's SystemPropertiesConstants (no registry serves it): the keys of the
 * application's settings in the Spring Environment.
 */
public interface SystemPropertiesConstants {

    /**
     * The framework's own application keys.
     */
    interface Zodiac {

        String SPRING_APP_PREFIX = "spring.application";

        String SPRING_APP_PLATFORM = SPRING_APP_PREFIX + ".platform";

        String SPRING_APP_ID = SPRING_APP_PREFIX + ".id";

        String SPRING_APP_INSTANCE_ID = SPRING_APP_PREFIX + ".instance-id";

        String SPRING_APP_ENV_TYPE = SPRING_APP_PREFIX + ".env-type";

        String SPRING_APP_MODULE = SPRING_APP_PREFIX + ".module";

        String SPRING_APP_GROUP = SPRING_APP_PREFIX + ".group";

        String SPRING_APP_RELEASE_NAME = SPRING_APP_PREFIX + ".release-name";

        String SPRING_APP_CLUSTER = SPRING_APP_PREFIX + ".cluster";

        String SPRING_APP_ZONE = SPRING_APP_PREFIX + ".zone";

        String SPRING_APP_HOST = SPRING_APP_PREFIX + ".host";

        String SPRING_APP_IP_ADDRESS = SPRING_APP_PREFIX + ".ip-address";

        String SPRING_APP_ROLE = SPRING_APP_PREFIX + ".role";
    }

    /**
     * Spring Boot's server and management keys.
     */
    interface Spring {

        String SERVER_SERVLET_CTX_PATH = "server.servlet.context-path";

        String MANAGEMENT_SERVER_PORT = "management.server.port";

        String MANAGEMENT_SERVER_SERVLET_CTX_PATH = "management.server.servlet.context-path";

        String MANAGEMENT_ENDPOINTS_WEB_BASE_PATH = "management.endpoints.web.base-path";
    }
}
