/*
 * Suspend lambda that turns a Long argument into a query over a fixed date range. create copies
 * the repository and both dates into a fresh instance holding the argument, and invoke runs that
 * instance. invokeSuspend builds a MappedFlow over a table flow of barometric_data whose loader
 * gets the range in epoch milliseconds and the argument as an int; it returns without suspending.
 */
package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.barometer.data.BarometricDataLoader;
import app.barometer.data.BarometricDataRepository;
import app.barometer.data.MappedFlow;
import app.barometer.data.SensorDaoHolder;
import app.util.AppUtils;

import com.google.android.gms.internal.measurement.x1_2;

import java.util.Date;

public final class BarometricRangeFlow extends SuspendLambda implements Function2 {
    public final BarometerRepository repository;
    public final Date startDate;
    public final Date endDate;
    public Object value;

    public BarometricRangeFlow(BarometerRepository repository, Date startDate, Date endDate,  Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Continuation create( Object value,  Continuation continuation) {
        BarometricRangeFlow barometricRangeFlow = new BarometricRangeFlow(this.repository, this.startDate, this.endDate, continuation);
        barometricRangeFlow.value = value;
        return barometricRangeFlow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Long first argument fails this cast with ClassCastException; null passes and
        // reaches invokeSuspend as null.
        return ((BarometricRangeFlow) create((Long) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x1_2.F(result);
        Long input = (Long) this.value;
        BarometricDataRepository barometricDataRepository = this.repository.cacheSource;
        // Dereferences cacheSource, so a null source fails here with NullPointerException before
        // any query is built.
        barometricDataRepository.getClass();
        Date start = this.startDate;
        Date end = this.endDate;
        // Narrowing keeps the low 32 bits: 5L gives 5, but 4294967301L also gives 5; a null input
        // stays null.
        Integer inputInt = input != null ? (int) input.longValue() : null;
        long startTime = start.getTime();
        long endTime = end.getTime();
        SensorDaoHolder sensorDaoHolder = barometricDataRepository.database;
        return new MappedFlow(AppUtils.createTableFlow(sensorDaoHolder.database, new String[]{"barometric_data"}, new BarometricDataLoader(startTime, endTime, inputInt, 0)), 2);
    }
}
