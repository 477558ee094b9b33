/*
 * Contract for settings objects that flatten themselves into Properties.
 */
package org.zenritec.eureka.config;

import java.util.Properties;

public interface EurekaComponentProperties {

	/**
	 * 转换成配置项
	 * @return 配置项
	 */
	Properties toConfigPtopeties();

}
