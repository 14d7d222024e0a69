/*
 * Client-side proxy for testPingComp1. Each of its five operations either marshals its arguments
 * into a request, sends it through the ORB delegate and unmarshals the reply, or calls the servant
 * directly when the target is in the same process. Every method runs the same loop: a remote
 * attempt that hits a RemarshalException is retried, and a local attempt whose preinvoke yields no
 * servant rechecks locality and tries again. Operation names and the order of written and read
 * values must match testPingComp1POA._invoke, or each side misreads the other's stream. Instances
 * are created by the helper's narrow methods, which also set their delegate.
 */
package lanvalix.test;

import alma.ACS.ComponentStates;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObjectExt;

public class _testPingComp1Stub extends org.omg.CORBA.portable.ObjectImpl implements lanvalix.test.testPingComp1
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Repository ids this stub reports through _ids: its own interface first, then the two base
	 * interfaces.
	 */
	private String[] ids = { "IDL:lanvalix/test/testPingComp1:1.0", "IDL:alma/ACS/PingableResource:1.0", "IDL:alma/ACS/ACSComponent:1.0" };

	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Passed to _servant_preinvoke as the type the local servant must have; the servant is then
	 * cast to it after the loop.
	 */
	public final static Class _opsClass = lanvalix.test.testPingComp1Operations.class;

	@Override
	public String name()
	{
		org.omg.CORBA.portable.ServantObject _so;
		// The loop ends only by returning a remote reply, by throwing, or by breaking out with a
		// non-null local servant, and locality is rechecked on every pass.
		while (true) {
			if (!_is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = _request("_get_name", true);
					_is = _invoke(_os);
					return _is.read_string();
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					// An ApplicationException carries a user exception this operation does not
					// declare, so its reply stream is closed and the repository id is wrapped in a
					// RuntimeException; a failure while closing is reported instead of the id.
					String _id = _ax.getId();
					try {
						_ax.getInputStream().close();
					} catch (java.io.IOException e) {
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
				} finally {
					// Runs on success, retry and failure alike: the request stream is closed if it
					// was created, and the reply is released even when _is is still null because
					// _invoke never returned.
					if (_os != null) {
						try {
							_os.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
					_releaseReply(_is);
				}
				// Reached only after a RemarshalException, since every other path returned or
				// threw; the next pass builds a fresh request.
				continue;
			}
			// A null result means the servant cannot be used locally right now, so the loop goes
			// back to the locality check.
			_so = _servant_preinvoke("_get_name", _opsClass);
			if (_so != null) {
				break;
			}
		}
		testPingComp1Operations _localServant = (testPingComp1Operations) _so.servant;
		// The servant is called directly; a ServantObjectExt is told whether the call completed
		// normally or with the thrown exception, which is rethrown unchanged, and
		// _servant_postinvoke always runs last to pair with the preinvoke.
		try {
			String _result = _localServant.name();
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).normalCompletion();
			}
			return _result;
		} catch (RuntimeException re) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(re);
			}
			throw re;
		} catch (Error err) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(err);
			}
			throw err;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	@Override		
	public boolean ping (boolean fast, boolean recursive, int id)
	{
		org.omg.CORBA.portable.ServantObject _so;
		while (true) {
			if (!_is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = _request("ping", true);
					// Written in declaration order, with id as a 32-bit IDL long; the POA reads
					// them back in this order, so ping(true, false, 7) sends two booleans and then
					// 7.
					_os.write_boolean(fast);
					_os.write_boolean(recursive);
					_os.write_long(id);
					_is = _invoke(_os);
					return _is.read_boolean();
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						_ax.getInputStream().close();
					} catch (java.io.IOException e) {
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
					_releaseReply(_is);
				}
				continue;
			}
			_so = _servant_preinvoke("ping", _opsClass);
			if (_so != null) {
				break;
			}
		}
		testPingComp1Operations _localServant = (testPingComp1Operations) _so.servant;
		try {
			boolean _result = _localServant.ping(fast, recursive, id);
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).normalCompletion();
			}
			return _result;
		} catch (RuntimeException re) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(re);
			}
			throw re;
		} catch (Error err) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(err);
			}
			throw err;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	@Override
	public String sayHello ()
	{
		org.omg.CORBA.portable.ServantObject _so;
		while (true) {
			if (!_is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = _request("sayHello", true);
					_is = _invoke(_os);
					return _is.read_string();
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						_ax.getInputStream().close();
					} catch (java.io.IOException e) {
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
					_releaseReply(_is);
				}
				continue;
			}
			_so = _servant_preinvoke("sayHello", _opsClass);
			if (_so != null) {
				break;
			}
		}
		testPingComp1Operations _localServant = (testPingComp1Operations) _so.servant;
		try {
			String _result = _localServant.sayHello();
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).normalCompletion();
			}
			return _result;
		} catch (RuntimeException re) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(re);
			}
			throw re;
		} catch (Error err) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(err);
			}
			throw err;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public ComponentStates componentState ()
	{
		org.omg.CORBA.portable.ServantObject _so;
		while (true) {
			if (!_is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = _request("_get_componentState", true);
					_is = _invoke(_os);
					return alma.ACS.ComponentStatesHelper.read(_is);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						_ax.getInputStream().close();
					} catch (java.io.IOException e) {
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
					_releaseReply(_is);
				}
				continue;
			}
			_so = _servant_preinvoke("_get_componentState", _opsClass);
			if (_so != null) {
				break;
			}
		}
		testPingComp1Operations _localServant = (testPingComp1Operations) _so.servant;
		try {
			ComponentStates _result = _localServant.componentState();
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).normalCompletion();
			}
			return _result;
		} catch (RuntimeException re) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(re);
			}
			throw re;
		} catch (Error err) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(err);
			}
			throw err;
		} finally {
			_servant_postinvoke(_so);
		}
	}

	public String sayHelloWithParameters (String inString, org.omg.CORBA.DoubleHolder inoutDouble, org.omg.CORBA.IntHolder outInt)
	{
		org.omg.CORBA.portable.ServantObject _so;
		while (true) {
			if (!_is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = _request("sayHelloWithParameters", true);
					// Only in and inout values are sent: inString, then the current
					// inoutDouble.value; outInt is not sent, so its prior value is ignored.
					_os.write_string(inString);
					_os.write_double(inoutDouble.value);
					_is = _invoke(_os);
					// The reply holds the return string, then the new inout double, then the out
					// int, mirroring the POA's write order, and both holders are updated in place:
					// if the servant set 2.5 and 3, inoutDouble.value becomes 2.5 and outInt.value
					// becomes 3.
					String _result = _is.read_string();
					inoutDouble.value = _is.read_double();
					outInt.value = _is.read_long();
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						_ax.getInputStream().close();
					} catch (java.io.IOException e) {
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (java.io.IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
					_releaseReply(_is);
				}
				continue;
			}
			_so = _servant_preinvoke("sayHelloWithParameters", _opsClass);
			if (_so != null) {
				break;
			}
		}
		testPingComp1Operations _localServant = (testPingComp1Operations) _so.servant;
		try {
			// Locally the caller's own holders go straight to the servant, so its changes to them
			// are seen without marshalling.
			String _result = _localServant.sayHelloWithParameters(inString, inoutDouble, outInt);
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).normalCompletion();
			}
			return _result;
		} catch (RuntimeException re) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(re);
			}
			throw re;
		} catch (Error err) {
			if (_so instanceof ServantObjectExt) {
				((ServantObjectExt)_so).exceptionalCompletion(err);
			}
			throw err;
		} finally {
			_servant_postinvoke(_so);
		}
	}
}
