/*
 * Stores and loads unit rows through ORM sessions. Each method opens its own session, runs one
 * operation, and closes the session in a finally block, passing any failure through
 * processException. A new flag, which create sets and updateImpl clears, decides whether
 * updateImpl inserts or merges. Lookup by key, paged listing by id and a total count use the two
 * JPQL strings at the end.
 */
package tj.edinicy.izmerenija.service.persistence.impl;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.NoSuchModelException;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;

import java.io.Serializable;

import java.util.List;

import tj.edinicy.izmerenija.model.EdinicyIzmerenija;
import tj.edinicy.izmerenija.model.impl.EdinicyIzmerenijaImpl;
import tj.edinicy.izmerenija.model.impl.EdinicyIzmerenijaModelImpl;
import tj.edinicy.izmerenija.service.persistence.EdinicyIzmerenijaPersistence;

@ProviderType
public class EdinicyIzmerenijaPersistenceImpl
	extends BasePersistenceImpl<EdinicyIzmerenija>
	implements EdinicyIzmerenijaPersistence {

	public EdinicyIzmerenijaPersistenceImpl() {
		// Tells the base class which model type this persistence serves.
		setModelClass(EdinicyIzmerenija.class);
	}

	@Override
	public EdinicyIzmerenija create(long edinicy_izmerenija_id) {
		EdinicyIzmerenija edinicyIzmerenija = new EdinicyIzmerenijaImpl();

		// Marks the model as unsaved, so updateImpl inserts it with save instead of merging it.
		edinicyIzmerenija.setNew(true);
		edinicyIzmerenija.setEdinicy_izmerenija_id(edinicy_izmerenija_id);

		return edinicyIzmerenija;
	}

	@Override
	public EdinicyIzmerenija remove(Serializable primaryKey)
		throws NoSuchModelException {

		// findByPrimaryKey throws NoSuchModelException for an unknown key, so nothing is removed
		// in that case.
		return remove(findByPrimaryKey(primaryKey));
	}

	@Override
	protected EdinicyIzmerenija removeImpl(
		EdinicyIzmerenija edinicyIzmerenija) {

		Session session = null;

		try {
			session = openSession();

			// A model loaded in another session is not attached to this one, so it is reloaded by
			// key before the delete. If the row is already gone, get yields null, the delete is
			// skipped and null is returned.
			if (!session.contains(edinicyIzmerenija)) {
				edinicyIzmerenija = (EdinicyIzmerenija)session.get(
					EdinicyIzmerenijaImpl.class,
					edinicyIzmerenija.getPrimaryKeyObj());
			}

			if (edinicyIzmerenija != null) {
				session.delete(edinicyIzmerenija);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return edinicyIzmerenija;
	}

	@Override
	protected EdinicyIzmerenija updateImpl(
		EdinicyIzmerenija edinicyIzmerenija) {

		Session session = null;

		try {
			session = openSession();

			if (edinicyIzmerenija.isNew()) {
				session.save(edinicyIzmerenija);

				// Cleared after the insert, so a later update of the same object merges instead of
				// inserting the key a second time.
				edinicyIzmerenija.setNew(false);
			}
			else {
				// merge returns the persistent copy, and that copy is returned in place of the
				// argument.
				edinicyIzmerenija = (EdinicyIzmerenija)session.merge(
					edinicyIzmerenija);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return edinicyIzmerenija;
	}

	@Override
	public EdinicyIzmerenija findByPrimaryKey(Serializable primaryKey)
		throws NoSuchModelException {

		EdinicyIzmerenija edinicyIzmerenija = fetchByPrimaryKey(primaryKey);

		if (edinicyIzmerenija == null) {
			throw new NoSuchModelException(
				"No EdinicyIzmerenija exists with the primary key " +
					primaryKey);
		}

		return edinicyIzmerenija;
	}

	@Override
	public EdinicyIzmerenija fetchByPrimaryKey(Serializable primaryKey) {
		Session session = null;

		try {
			session = openSession();

			// Yields null when no row has this key; findByPrimaryKey turns that null into an
			// exception.
			return (EdinicyIzmerenija)session.get(
				EdinicyIzmerenijaImpl.class, primaryKey);
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<EdinicyIzmerenija> findAll(int start, int end) {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
				_SQL_SELECT_EDINICYIZMERENIJA +
					EdinicyIzmerenijaModelImpl.ORDER_BY_JPQL);

			// The dialect lets QueryUtil apply start (inclusive) and end (exclusive) as database
			// paging.
			return (List<EdinicyIzmerenija>)QueryUtil.list(
				query, getDialect(), start, end);
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	public int countAll() {
		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(_SQL_COUNT_EDINICYIZMERENIJA);

			// COUNT yields a Long, which is narrowed to int for the interface.
			Long count = (Long)query.uniqueResult();

			return count.intValue();
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}
	}

	private static final String _SQL_COUNT_EDINICYIZMERENIJA =
		"SELECT COUNT(edinicyIzmerenija) FROM EdinicyIzmerenija edinicyIzmerenija";

	private static final String _SQL_SELECT_EDINICYIZMERENIJA =
		"SELECT edinicyIzmerenija FROM EdinicyIzmerenija edinicyIzmerenija";

}
