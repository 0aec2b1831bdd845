/*
 * Static facade that forwards add and update calls to whichever EdinicyIzmerenijaLocalService the
 * Liferay registry holds. It finds that service through a service tracker opened when the class
 * loads.
 */
package tj.edinicy.izmerenija.service;

import aQute.bnd.annotation.ProviderType;

import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;
import com.liferay.registry.ServiceTracker;

import tj.edinicy.izmerenija.model.EdinicyIzmerenija;

@ProviderType
public class EdinicyIzmerenijaLocalServiceUtil {

	public static EdinicyIzmerenija addEdinicyIzmerenija(
		EdinicyIzmerenija edinicyIzmerenija) {

		return getService().addEdinicyIzmerenija(edinicyIzmerenija);
	}

	public static EdinicyIzmerenija updateEdinicyIzmerenija(
		EdinicyIzmerenija edinicyIzmerenija) {

		return getService().updateEdinicyIzmerenija(edinicyIzmerenija);
	}

	public static EdinicyIzmerenijaLocalService getService() {
		return _serviceTracker.getService();
	}

	private static final ServiceTracker
		<EdinicyIzmerenijaLocalService, EdinicyIzmerenijaLocalService>
			_serviceTracker;

	static {
		// Runs at class load, so the registry must already be set by then; the test starts the
		// portal before it first touches this class.
		Registry registry = RegistryUtil.getRegistry();

		_serviceTracker = registry.trackServices(
			EdinicyIzmerenijaLocalService.class);

		_serviceTracker.open();
	}

}
