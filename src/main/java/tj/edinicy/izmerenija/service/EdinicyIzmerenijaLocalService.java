/*
 * Declares the transactional service for the unit entity: creating, adding, updating, deleting and
 * looking up rows by id, plus dynamic-query listing, counting and batch traversal. Rollback is
 * declared for PortalException and SystemException.
 */
package tj.edinicy.izmerenija.service;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.List;

import tj.edinicy.izmerenija.model.EdinicyIzmerenija;

@ProviderType
@Transactional(isolation = Isolation.PORTAL, rollbackFor = {
	PortalException.class, SystemException.class})
public interface EdinicyIzmerenijaLocalService
	extends BaseLocalService, PersistedModelLocalService {

	public EdinicyIzmerenija addEdinicyIzmerenija(
		EdinicyIzmerenija edinicyIzmerenija);

	// Builds an unsaved model with the given id, which the tests then pass to add or update so
	// that it is inserted.
	public EdinicyIzmerenija createEdinicyIzmerenija(
		long edinicy_izmerenija_id);

	// Throws PortalException when no row has this id, as the test with id 399 expects.
	public EdinicyIzmerenija deleteEdinicyIzmerenija(
			long edinicy_izmerenija_id)
		throws PortalException;

	public EdinicyIzmerenija deleteEdinicyIzmerenija(
		EdinicyIzmerenija edinicyIzmerenija);

	public DynamicQuery dynamicQuery();

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	// start is inclusive and end is exclusive, so start 1 and end 3 return the second and third
	// matches.
	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end);

	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<T> orderByComparator);

	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	// Returns the projected value rather than a row count; with a max projection over ids 601 to
	// 603 the test expects 603.
	public long dynamicQueryCount(
		DynamicQuery dynamicQuery, Projection projection);

	// Returns null for a missing id, whereas getEdinicyIzmerenija throws PortalException.
	public EdinicyIzmerenija fetchEdinicyIzmerenija(
		long edinicy_izmerenija_id);

	public EdinicyIzmerenija getEdinicyIzmerenija(long edinicy_izmerenija_id)
		throws PortalException;

	public ActionableDynamicQuery getActionableDynamicQuery();

	public IndexableActionableDynamicQuery
		getIndexableActionableDynamicQuery();

	// The tests expect ascending id order here, and QueryUtil.ALL_POS for both bounds returns
	// every row.
	public List<EdinicyIzmerenija> getEdinicyIzmerenijas(int start, int end);

	public int getEdinicyIzmerenijasCount();

	public EdinicyIzmerenija updateEdinicyIzmerenija(
		EdinicyIzmerenija edinicyIzmerenija);

}
