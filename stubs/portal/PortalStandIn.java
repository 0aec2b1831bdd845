// Stand-in for Liferay Portal, the module's host, which cannot run here. It does the host's part
// with portal-impl's own classes: the registry, the portal facades, an in-memory HSQLDB data
// source, a Hibernate session factory and the Spring context read from module-spring.xml.
package portal;

import com.liferay.portal.dao.db.DBManagerImpl;
import com.liferay.portal.dao.jdbc.spring.SqlUpdateFactoryImpl;
import com.liferay.portal.dao.orm.common.SQLTransformer;
import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.HSQLDialect;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.PropertyFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.bean.BeanReference;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.db.DBType;
import com.liferay.portal.kernel.dao.jdbc.CurrentConnectionUtil;
import com.liferay.portal.kernel.dao.jdbc.SqlUpdateFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ORMException;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.executor.PortalExecutorManager;
import com.liferay.portal.kernel.module.framework.service.IdentifiableOSGiService;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistry;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.InfrastructureUtil;
import com.liferay.portal.kernel.util.Portal;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.service.PersistedModelLocalServiceRegistryImpl;
import com.liferay.portal.spring.extender.service.ServiceReference;
import com.liferay.registry.BasicRegistryImpl;
import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import java.sql.Connection;
import java.sql.SQLException;

import org.hibernate.cfg.Configuration;
import org.hibernate.engine.SessionFactoryImplementor;

import org.hsqldb.jdbc.JDBCDataSource;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.util.ReflectionUtils;

import tj.edinicy.izmerenija.service.EdinicyIzmerenijaLocalService;
import tj.edinicy.izmerenija.service.EdinicyIzmerenijaLocalServiceUtil;

public class PortalStandIn {

	public static void main(String[] arguments) throws Exception {
		start();

		EdinicyIzmerenijaLocalService edinicyIzmerenijaLocalService =
			EdinicyIzmerenijaLocalServiceUtil.getService();

		System.out.println(
			((IdentifiableOSGiService)edinicyIzmerenijaLocalService).
				getOSGiServiceIdentifier() + " started with " +
					edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount() +
						" units");
	}

	public static synchronized void start() throws Exception {
		if (_started) {
			return;
		}

		Registry registry = new BasicRegistryImpl();

		RegistryUtil.setRegistry(registry);

		// Every PortalExecutorManager call returns null here, whereas the portal's own manager
		// hands out executors.
		registry.registerService(
			PortalExecutorManager.class,
			_proxy(PortalExecutorManager.class, (proxy, method, arguments) -> null));

		// Every property lookup returns null here, while the portal reads values from its
		// properties files.
		PropsUtil.setProps(
			_proxy(Props.class, (proxy, method, arguments) -> null));

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl("jdbc:hsqldb:mem:lportal");
		dataSource.setUser("SA");

		new InfrastructureUtil().setDataSource(dataSource);

		DBManagerUtil.setDBManager(new DBManagerImpl());
		DBManagerUtil.setDB(DBType.HYPERSONIC, dataSource);

		// Only transformSQL does work here; every other Portal method returns null, unlike the
		// portal's full implementation.
		new PortalUtil().setPortal(
			_proxy(
				Portal.class,
				(proxy, method, arguments) ->
					method.getName().equals("transformSQL") ?
						SQLTransformer.transform((String)arguments[0]) : null));

		new SqlUpdateFactoryUtil().setSqlUpdateFactory(
			new SqlUpdateFactoryImpl());
		new CurrentConnectionUtil().setCurrentConnection(
			currentDataSource -> null);

		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());
		new PropertyFactoryUtil().setPropertyFactory(new PropertyFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());

		PersistedModelLocalServiceRegistry persistedModelLocalServiceRegistry =
			new PersistedModelLocalServiceRegistryImpl();

		new PersistedModelLocalServiceRegistryUtil().
			setPersistedModelLocalServiceRegistry(
				persistedModelLocalServiceRegistry);

		registry.registerService(
			PersistedModelLocalServiceRegistry.class,
			persistedModelLocalServiceRegistry);

		DBManagerUtil.getDB().runSQLTemplateString(
			StringUtil.read(
				PortalStandIn.class.getClassLoader(), "META-INF/sql/tables.sql"),
			false, true);

		org.hibernate.SessionFactory hibernateSessionFactory =
			new Configuration().setProperty(
				"hibernate.dialect", HSQLDialect.class.getName()
			).addResource(
				"META-INF/module-hbm.xml"
			).buildSessionFactory();

		SessionFactory sessionFactory = new SessionFactory() {

			@Override
			public void closeSession(Session session) throws ORMException {
				if (session == null) {
					return;
				}

				try {
					session.flush();
				}
				finally {
					try {
						session.close().close();
					}
					catch (SQLException sqlException) {
						throw new ORMException(sqlException);
					}
				}
			}

			@Override
			public Session getCurrentSession() {
				return null;
			}

			@Override
			public Dialect getDialect() {
				return new DialectImpl(
					((SessionFactoryImplementor)hibernateSessionFactory).
						getDialect());
			}

			@Override
			public Session openNewSession(Connection connection) {
				return new SessionImpl(
					hibernateSessionFactory.openSession(connection));
			}

			@Override
			public Session openSession() throws ORMException {
				try {
					return openNewSession(dataSource.getConnection());
				}
				catch (SQLException sqlException) {
					throw new ORMException(sqlException);
				}
			}

		};

		DefaultListableBeanFactory beanFactory =
			new DefaultListableBeanFactory();

		RootBeanDefinition basePersistence = new RootBeanDefinition();

		basePersistence.setAbstract(true);
		basePersistence.getPropertyValues().add(
			"dataSource", dataSource
		).add(
			"sessionFactory", sessionFactory
		);

		beanFactory.registerBeanDefinition("basePersistence", basePersistence);

		beanFactory.addBeanPostProcessor(
			new BeanPostProcessor() {

				@Override
				public Object postProcessBeforeInitialization(
					Object bean, String beanName) {

					ReflectionUtils.doWithFields(
						bean.getClass(),
						field -> {
							BeanReference beanReference = field.getAnnotation(
								BeanReference.class);
							ServiceReference serviceReference =
								field.getAnnotation(ServiceReference.class);

							ReflectionUtils.makeAccessible(field);

							if (beanReference != null) {
								field.set(
									bean,
									beanFactory.getBean(beanReference.type()));
							}
							else if (serviceReference != null) {
								field.set(
									bean,
									registry.getService(
										serviceReference.type()));
							}
						});

					return bean;
				}

			});

		new XmlBeanDefinitionReader(
			beanFactory
		).loadBeanDefinitions(
			"classpath:META-INF/spring/module-spring.xml"
		);

		beanFactory.preInstantiateSingletons();

		registry.registerService(
			EdinicyIzmerenijaLocalService.class,
			beanFactory.getBean(EdinicyIzmerenijaLocalService.class));

		_started = true;
	}

	private static <T> T _proxy(
		Class<T> clazz, InvocationHandler invocationHandler) {

		return clazz.cast(
			Proxy.newProxyInstance(
				clazz.getClassLoader(), new Class<?>[] {clazz},
				invocationHandler));
	}

	private static boolean _started;

}
