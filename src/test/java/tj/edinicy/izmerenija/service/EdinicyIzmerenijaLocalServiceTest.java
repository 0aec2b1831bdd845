/*
 * Integration tests that start the in-process portal once, fetch the local service from the
 * registry, and exercise its operations against a database that every test shares. Rows stay
 * between tests and test order is not fixed. Each test therefore uses its own block of ids (101,
 * 201, 301 and so on) and checks counts against a value it read first.
 */
package tj.edinicy.izmerenija.service;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.PortalStandIn;

import tj.edinicy.izmerenija.model.EdinicyIzmerenija;
import tj.edinicy.izmerenija.service.base.EdinicyIzmerenijaLocalServiceBaseImpl;
import tj.edinicy.izmerenija.service.impl.EdinicyIzmerenijaLocalServiceImpl;

public class EdinicyIzmerenijaLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		// start returns at once after its first call, so all tests share one database. It must run
		// before EdinicyIzmerenijaLocalServiceUtil is first loaded, because that class reads the
		// registry in its static initializer.
		PortalStandIn.start();

		_edinicyIzmerenijaLocalService =
			EdinicyIzmerenijaLocalServiceUtil.getService();
	}

	@Test
	public void testAddEdinicyIzmerenija() {
		int count = _edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount();

		_add(101);

		Assert.assertEquals(
			count + 1,
			_edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount());
	}

	@Test
	public void testUpdateEdinicyIzmerenija() {
		EdinicyIzmerenija edinicyIzmerenija = _add(201);

		int count = _edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount();

		// Updating a row that already exists must merge it, so the count stays the same.
		_edinicyIzmerenijaLocalService.updateEdinicyIzmerenija(
			edinicyIzmerenija);

		Assert.assertEquals(
			count, _edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount());

		// A model straight from createEdinicyIzmerenija has not been stored yet, so update is
		// expected to insert it.
		_edinicyIzmerenijaLocalService.updateEdinicyIzmerenija(
			_edinicyIzmerenijaLocalService.createEdinicyIzmerenija(202));

		Assert.assertNotNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(202));
	}

	@Test
	public void testDeleteEdinicyIzmerenija() throws Exception {
		_add(301);

		EdinicyIzmerenija edinicyIzmerenija = _add(302);

		// Covers both delete overloads: by id for 301 and by model for 302.
		_edinicyIzmerenijaLocalService.deleteEdinicyIzmerenija(301);
		_edinicyIzmerenijaLocalService.deleteEdinicyIzmerenija(
			edinicyIzmerenija);

		Assert.assertNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(301));
		Assert.assertNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(302));
	}

	@Test(expected = PortalException.class)
	public void testDeleteMissingEdinicyIzmerenija() throws Exception {
		// No test ever adds id 399, so this delete must throw.
		_edinicyIzmerenijaLocalService.deleteEdinicyIzmerenija(399);
	}

	@Test
	public void testGetEdinicyIzmerenija() throws Exception {
		_add(401);

		Assert.assertEquals(
			401,
			_edinicyIzmerenijaLocalService.getEdinicyIzmerenija(
				401).getEdinicy_izmerenija_id());
		// No test adds id 499, so fetch gives null here, where getEdinicyIzmerenija would throw,
		// as the next test checks.
		Assert.assertNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(499));
	}

	@Test(expected = PortalException.class)
	public void testGetMissingEdinicyIzmerenija() throws Exception {
		_edinicyIzmerenijaLocalService.getEdinicyIzmerenija(499);
	}

	@Test
	public void testGetEdinicyIzmerenijas() {
		_add(501);
		_add(502);
		_add(503);

		List<Long> ids = _ids(
			_edinicyIzmerenijaLocalService.getEdinicyIzmerenijas(
				QueryUtil.ALL_POS, QueryUtil.ALL_POS));

		List<Long> sortedIds = new ArrayList<>(ids);

		// Sorts in the natural order of Long, so the equality check requires the listing to be in
		// ascending id order already.
		sortedIds.sort(null);

		Assert.assertEquals(sortedIds, ids);
		Assert.assertEquals(
			_edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount(),
			ids.size());
		// Takes positions 1 and 2 of the full listing. At least the three rows added here exist,
		// so subList(1, 3) is in range.
		Assert.assertEquals(
			ids.subList(1, 3),
			_ids(_edinicyIzmerenijaLocalService.getEdinicyIzmerenijas(1, 3)));
	}

	@Test
	public void testDynamicQuery() {
		// The helper's between restriction limits every query here to ids 601 through 699, which
		// only this test adds. That keeps the exact lists and counts true despite rows from other
		// tests.
		_add(601);
		_add(602);
		_add(603);

		Assert.assertEquals(
			Arrays.asList(601L, 602L, 603L),
			_ids(_edinicyIzmerenijaLocalService.dynamicQuery(_dynamicQuery())));
		// Start 1 and end 3 skip the first match and return the second and third.
		Assert.assertEquals(
			Arrays.asList(602L, 603L),
			_ids(
				_edinicyIzmerenijaLocalService.dynamicQuery(
					_dynamicQuery(), 1, 3)));
		// The comparator orders ids descending, so the first two matches are 603 and 602.
		Assert.assertEquals(
			Arrays.asList(603L, 602L),
			_ids(
				_edinicyIzmerenijaLocalService.dynamicQuery(
					_dynamicQuery(), 0, 2,
					new OrderByComparator<EdinicyIzmerenija>() {

						@Override
						public int compare(
							EdinicyIzmerenija edinicyIzmerenija1,
							EdinicyIzmerenija edinicyIzmerenija2) {

							return edinicyIzmerenija2.compareTo(
								edinicyIzmerenija1);
						}

						@Override
						public String getOrderBy() {
							return "edinicyIzmerenija.edinicy_izmerenija_id DESC";
						}

					})));
		Assert.assertEquals(
			3, _edinicyIzmerenijaLocalService.dynamicQueryCount(_dynamicQuery()));
		// With a max projection, the count call returns the largest matching id, 603, not the
		// number of rows.
		Assert.assertEquals(
			603,
			_edinicyIzmerenijaLocalService.dynamicQueryCount(
				_dynamicQuery(),
				ProjectionFactoryUtil.max("edinicy_izmerenija_id")));
	}

	@Test
	public void testActionableDynamicQuery() throws Exception {
		_add(701);
		_add(702);
		_add(703);

		List<Long> ids = _ids(
			_edinicyIzmerenijaLocalService.getEdinicyIzmerenijas(
				QueryUtil.ALL_POS, QueryUtil.ALL_POS));

		// _performActions sets an interval of 2, which forces at least two batches for three or
		// more rows. The collected ids must still equal the full ascending listing.
		Assert.assertEquals(
			ids,
			_performActions(
				_edinicyIzmerenijaLocalService.getActionableDynamicQuery()));
		Assert.assertEquals(
			ids,
			_performActions(
				_edinicyIzmerenijaLocalService.
					getIndexableActionableDynamicQuery()));
	}

	@Test
	public void testPersistedModelLocalService() throws Exception {
		String className = EdinicyIzmerenija.class.getName();

		PersistedModelLocalService persistedModelLocalService =
			PersistedModelLocalServiceRegistryUtil.
				getPersistedModelLocalService(className);

		// The registry lookup by model class name must return this same service instance.
		Assert.assertSame(
			_edinicyIzmerenijaLocalService, persistedModelLocalService);

		_add(801);

		persistedModelLocalService.deletePersistedModel(
			persistedModelLocalService.getPersistedModel(801L));

		Assert.assertNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(801));

		EdinicyIzmerenijaLocalServiceBaseImpl
			edinicyIzmerenijaLocalServiceBaseImpl =
				(EdinicyIzmerenijaLocalServiceBaseImpl)
					_edinicyIzmerenijaLocalService;

		// destroy must remove the class-name registration. afterPropertiesSet in the finally block
		// restores it, so later tests still find the service even if the assertion fails.
		edinicyIzmerenijaLocalServiceBaseImpl.destroy();

		try {
			Assert.assertNull(
				PersistedModelLocalServiceRegistryUtil.
					getPersistedModelLocalService(className));
		}
		finally {
			edinicyIzmerenijaLocalServiceBaseImpl.afterPropertiesSet();
		}
	}

	@Test
	public void testPersist() {
		EdinicyIzmerenija edinicyIzmerenija =
			_edinicyIzmerenijaLocalService.createEdinicyIzmerenija(901);

		// This second persist must not add a row, because once stored the model is updated rather
		// than inserted.
		edinicyIzmerenija.persist();

		Assert.assertNotNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(901));

		int count = _edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount();

		edinicyIzmerenija.persist();

		Assert.assertEquals(
			count, _edinicyIzmerenijaLocalService.getEdinicyIzmerenijasCount());
	}

	@Test
	public void testRunSQL() {
		_add(1001);

		RunSQLLocalServiceImpl runSQLLocalServiceImpl =
			new RunSQLLocalServiceImpl();

		// This instance is built with new rather than by the bean factory, so it borrows the
		// running service's persistence by hand.
		runSQLLocalServiceImpl.setEdinicyIzmerenijaPersistence(
			((EdinicyIzmerenijaLocalServiceBaseImpl)
				_edinicyIzmerenijaLocalService).
					getEdinicyIzmerenijaPersistence());

		runSQLLocalServiceImpl.deleteEdinicyIzmerenijaBySQL(1001);

		Assert.assertNull(
			_edinicyIzmerenijaLocalService.fetchEdinicyIzmerenija(1001));
	}

	/**
	 * Creates and stores a model with the given id, returning what add returns.
	 */
	private EdinicyIzmerenija _add(long edinicy_izmerenija_id) {
		return _edinicyIzmerenijaLocalService.addEdinicyIzmerenija(
			_edinicyIzmerenijaLocalService.createEdinicyIzmerenija(
				edinicy_izmerenija_id));
	}

	private DynamicQuery _dynamicQuery() {
		DynamicQuery dynamicQuery =
			_edinicyIzmerenijaLocalService.dynamicQuery();

		// Matches ids 601 through 699.
		return dynamicQuery.add(
			RestrictionsFactoryUtil.between("edinicy_izmerenija_id", 601L, 699L));
	}

	private List<Long> _ids(List<EdinicyIzmerenija> edinicyIzmerenijas) {
		List<Long> ids = new ArrayList<>();

		for (EdinicyIzmerenija edinicyIzmerenija : edinicyIzmerenijas) {
			ids.add(edinicyIzmerenija.getEdinicy_izmerenija_id());
		}

		return ids;
	}

	/**
	 * Collects ids in the order the query visits rows, two rows per batch.
	 */
	private List<Long> _performActions(
			ActionableDynamicQuery actionableDynamicQuery)
		throws Exception {

		List<Long> ids = new ArrayList<>();

		actionableDynamicQuery.setInterval(2);
		actionableDynamicQuery.setPerformActionMethod(
			(EdinicyIzmerenija edinicyIzmerenija) -> ids.add(
				edinicyIzmerenija.getEdinicy_izmerenija_id()));

		actionableDynamicQuery.performActions();

		return ids;
	}

	private static EdinicyIzmerenijaLocalService _edinicyIzmerenijaLocalService;

	/**
	 * Subclass that gives the test a public method to delete a row with raw SQL through runSQL,
	 * bypassing the persistence's remove path.
	 */
	private static class RunSQLLocalServiceImpl
		extends EdinicyIzmerenijaLocalServiceImpl {

		public void deleteEdinicyIzmerenijaBySQL(long edinicy_izmerenija_id) {
			runSQL(
				"delete from edinicy_izmerenija where edinicy_izmerenija_id = " +
					edinicy_izmerenija_id);
		}

	}

}
